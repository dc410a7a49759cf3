/*
 * Decides from the switches in AppAdsGlob whether to show an ad and which kind, then either loads
 * and shows it or reports completion at once. Each full-screen path ends in the listener's
 * onAdClosed, whether the ad was dismissed, failed to show, failed to load or was switched off, so
 * callers continue their flow from that one callback. Splash requests pick one of the stored unit
 * ids at random, try an app-open ad when configured, and fall back to an interstitial when that
 * load fails. Banner and native requests go to AdMain or hide the container. Until Init fills
 * AppAdsGlob, ads_show_in_app stays 0 and every gated method takes its switched-off branch.
 */
package com.garmenex.android.alexa.voiceassistant.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

import app.ads.AppOpenAdLoader;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class AdsUtils {


    /**
     * Start-up result callback handed to ads_init; in the shown code Init calls Success once the
     * splash ad step closes, and Fail when offline, when the config fetch fails or when a numeric
     * key does not parse.
     */
    public interface DataLoad {
        void Success();
        void ExtraDataget();
        void Fail();
    }

    /**
     * Shared by every splash call and overwritten each time, so it only holds the most recent
     * draw.
     */
    private static int random;
    public static int min = 1;
    public static int max = 3;

    public static void open_show_splash(final Activity activity, final InterAdListener intercallback) {
        Random r = new Random();
        // nextInt(max - min) with the defaults is nextInt(2), which gives 0 or 1, so random ends
        // up 1 or 2; the third id is chosen only if min or max are changed so that the draw can
        // pass 2.
        random = r.nextInt(max-min)+min;
        String unitid="";
        if(random==1)
        {
            unitid = AppAdsGlob.ads_open_id_1;
        }else if(random==2)
        {
            unitid = AppAdsGlob.ads_open_id_2;
        }else {
            unitid = AppAdsGlob.ads_open_id_3;
        }


        // Both the global switch and the splash switch must be 1; any other value, including the
        // defaults before Init runs, skips straight to onAdClosed.
        if(AppAdsGlob.ads_show_in_app==1&&AppAdsGlob.splash_ads_show==1) {
            // Any value other than exactly "open" takes the interstitial path, so an empty or
            // misspelled setting shows an interstitial rather than an app-open ad.
            if (AppAdsGlob.ads_splash_inter_or_open.equals("inter")
                    || !AppAdsGlob.ads_splash_inter_or_open.equals("open")) {
                intershowSplash(activity, intercallback);

            } else {

                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                // The app-open ad is only loaded here; it is shown from onAdLoaded once it is
                // ready.
                AppOpenAdLoader.load(activity, unitid, new AdRequest(adRequestBuilder), new AppOpenAdLoader.LoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAdLoader ad) {
                        // The listener is attached before show so that dismissal or a show failure
                        // still reaches onAdClosed and the caller's flow goes on.
                        ad.setListener(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                intercallback.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                intercallback.onAdClosed();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }

                        });
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed app-open load falls back to an interstitial, so the caller
                        // still gets exactly one onAdClosed, from the fallback path.
                        intershowSplash(activity, intercallback);

                    }
                });
            }
        }else{
            intercallback.onAdClosed();
        }
    }



    public interface InterAdListener {
        void onAdClosed();

    }

    /**
     * Shows an interstitial with no check of the AppAdsGlob switches; in the shown code it is
     * reached from open_show_splash, which has already checked them. The unit id is drawn from the
     * same fields as the app-open path.
     */
    public static void intershowSplash(final Activity activity, final InterAdListener intercallback) {
        Random r = new Random();
        random = r.nextInt(max-min)+min;
        String unitid = "";
        if(random==1)
        {
            unitid = AppAdsGlob.ads_open_id_1;
        }else if(random==2)
        {
            unitid = AppAdsGlob.ads_open_id_2;
        }else {
            unitid = AppAdsGlob.ads_open_id_3;
        }

        AdRequest.Builder builder = new AdRequest.Builder();
        InterstitialAd.load(activity, unitid, new AdRequest(builder), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAd.show(activity);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // open_ads_call is reset to 0 on every outcome (dismiss, show failure,
                        // load failure) before the caller is notified.
                        AppAdsGlob.open_ads_call=0;
                        intercallback.onAdClosed();

                        // Code to be executed when the interstitial ad is closed.
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError e) {
                        AppAdsGlob.open_ads_call=0;
                        intercallback.onAdClosed();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });

            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                AppAdsGlob.open_ads_call=0;
                // A load failure still completes the flow, so the splash screen does not wait on a
                // missing ad.
                intercallback.onAdClosed();
            }
        });
    }
    /**
     * Hands start-up to Init.initmain, which reports the result through dataload.
     */
    public static void ads_init(final Activity activity, final DataLoad dataload) {
        Init.initmain(activity,dataload);

    }

    public interface BackInterAdListener {
        void onAdClosed();

    }

    /**
     * Back-press interstitial; shown only when both the global and back switches are 1, otherwise
     * the caller continues at once.
     */
    public static void back_show(final Activity activity, int iscustome, BackInterAdListener intercallback) {
        if(AppAdsGlob.ads_show_in_app==1&&AppAdsGlob.ads_back_ads_show==1)
        {

            AdMain.getInstance(activity).showInterstitial_back(iscustome,activity,intercallback);
        }else{
            intercallback.onAdClosed();
        }
    }

    /**
     * banner_native_flag 0 shows a banner; any other value shows a small native ad in the same
     * container with no noti view.
     */
    public static void banner_native_show(Activity activity, ViewGroup banner_native_container,int iscustome) {
        if(AppAdsGlob.ads_show_in_app==1&&AppAdsGlob.banner_native_show==1) {
            if (AppAdsGlob.banner_native_flag == 0) {
                AdMain.getInstance(activity).showBanner(activity, banner_native_container, iscustome);
            } else {
                native_show_small(activity, banner_native_container, null, iscustome);
            }
        }else{
            // INVISIBLE keeps the container's layout space, so the screen layout does not shift
            // when ads are off.
            banner_native_container.setVisibility(View.INVISIBLE);
        }
    }

    public static void banner_show(Activity activity, ViewGroup banner_container,int iscustome) {
        if(AppAdsGlob.ads_show_in_app==1&&AppAdsGlob.ads_banner_ads_show==1)
        {
            AdMain.getInstance(activity).showBanner(activity,banner_container,iscustome);
        }else{
            banner_container.setVisibility(View.INVISIBLE);
        }
    }

    public static void native_show_small(Activity activity, ViewGroup native_container, View noti, int ads_custom_native) {
        if(AppAdsGlob.ads_show_in_app==1&&AppAdsGlob.ads_native_ads_show==1) {
            AdMain.getInstance(activity).shownative(ads_custom_native, activity, native_container, noti, "small");

        }else{
            native_container.setVisibility(View.INVISIBLE);
        }
    }

    public static void native_show_medium(Activity activity, ViewGroup native_container, View noti, int ads_custom_native) {
        if(AppAdsGlob.ads_show_in_app==1&&AppAdsGlob.ads_native_ads_show==1) {
            AdMain.getInstance(activity).shownative(ads_custom_native, activity, native_container,noti, "medium");

        }else{
            native_container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Gated by dialog_native_show rather than the general native switch; the layout size comes
     * from the remote native_type value.
     */
    public static void native_show_dialog(Activity activity, ViewGroup native_container, View noti, int ads_custom_native) {
        if(AppAdsGlob.ads_show_in_app==1&&AppAdsGlob.dialog_native_show==1) {
            AdMain.getInstance(activity).shownative(ads_custom_native, activity, native_container, noti,AppAdsGlob.native_type);

        }else{
            native_container.setVisibility(View.INVISIBLE);
        }
    }

    public static void native_show(Activity activity, ViewGroup native_container, View noti, int ads_custom_native) {
        if(AppAdsGlob.ads_show_in_app==1&&AppAdsGlob.ads_native_ads_show==1) {
            AdMain.getInstance(activity).shownative(ads_custom_native, activity, native_container, noti,AppAdsGlob.native_type);

        }else{
            native_container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * splashcheckinter is passed through to AdMain unchanged; with interstitials switched off the
     * caller proceeds immediately.
     */
    public static void inter_show_splash(Activity activity, int splashcheckinter, InterAdListener intercallback) {
        if(AppAdsGlob.ads_show_in_app==1&&AppAdsGlob.ads_inter_ads_show==1)
        {
            AdMain.getInstance(activity).showInterstitial_splash(splashcheckinter,activity,intercallback);
        }else{
            intercallback.onAdClosed();
        }
    }

    /**
     * iscustome is passed through to AdMain; the listener is called directly only when
     * interstitials are switched off.
     */
    public static void inter_show(Activity activity, int iscustome, InterAdListener intercallback) {
        if(AppAdsGlob.ads_show_in_app==1&&AppAdsGlob.ads_inter_ads_show==1)
        {
            AdMain.getInstance(activity).showInterstitial(iscustome,activity,intercallback);


        }else{
            intercallback.onAdClosed();
        }



    }


}
