/*
 * Loads and shows Mobile Ads SDK banner, native and interstitial ads in the caller's views, gated
 * and paced by static settings in AppAdsGlob. The public entry points map a call number to one of
 * three ad unit ids, put up a shimmer placeholder or a loading dialog, and then send a request. A
 * loaded native ad passes through populateNativeAdView into admob_show_server, which binds its
 * assets into an inflated layout. A failed native request starts a preload into nativeAd_show for
 * the next call. Interstitials are shown as soon as they load, and the listener's onAdClosed runs
 * when the ad is dismissed, fails to show or fails to load.
 */
package com.garmenex.android.alexa.voiceassistant.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import com.garmenex.android.alexa.voiceassistant.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.internal.client.AdLoaderBuilder;
import com.google.android.gms.ads.internal.client.AdLoaderProxy;
import com.google.android.gms.ads.internal.client.FallbackAdLoaderAdapter;
import com.google.android.gms.ads.internal.client.FallbackAdSource;
import com.google.android.gms.ads.internal.client.MobileAdsInitializer;
import com.google.android.gms.ads.internal.client.MobileAdsService;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.internal.ads.LoaderParams;
import com.google.android.gms.internal.ads.NativeAdListenerAdapter;
import com.google.android.gms.internal.ads.NativeAdOptionsAdapter;

/**
 * Used as a single shared instance through getInstance, so the public ad and dialog fields below
 * are seen by every caller of that instance.
 */
public class AdMain {

    /**
     * Created on the first getInstance call and returned unchanged afterwards.
     */
    private static AdMain mInstance;


    /**
     * Overwritten by every constructor and getInstance call, so it holds the activity passed most
     * recently; the methods below use their own activity parameter, which shadows this field.
     */
    public static Activity activity;

    /**
     * Set asynchronously by the loaded listener in loadAdmobNative when a preload succeeds.
     */
    public NativeAd nativeAd_show ;
    /**
     * Set by loadInterAdmob on success, set to null when that load fails, and set to null when a
     * shown interstitial is dismissed.
     */
    public InterstitialAd minterstitialAd;

    /**
     * Replaced by each progress_show call, so progress_dismiss can only reach the dialog created
     * most recently.
     */
    public Dialog progressDialog;

    /**
     * Builds a standard-size banner, starts its request and puts it in viewGroup at full size; the
     * listener is attached after loadAd is called and only reacts to a failed load.
     */
    public void admob_banner_inflat_show(Activity activity, final ViewGroup viewGroup, String ads_id){
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(ads_id);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Clears the container, including the shimmer placeholder that showBanner adds, so the
        // banner replaces the placeholder instead of sitting beside it.
        viewGroup.removeAllViews();
        viewGroup.addView(adView,params);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                String message = loadAdError.message;
                // INVISIBLE rather than GONE, so the container keeps its space in the layout after
                // a failed load.
                viewGroup.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Chooses a shimmer layout from native_size: "medium" and "small" get their own layouts, while
     * "big" and any other string use the big one (for example "large" gives admob_big_shimmer). It
     * then fills the placeholder from a preloaded ad or from a new request. A null native_size
     * throws at the first equals call.
     */
    public void admob_native_inflat_show(Activity activity, ViewGroup native_lout, String native_id, String native_size){

        LayoutInflater inflater = LayoutInflater.from(activity);
        int ads_layout;
        if (!native_size.equals("big")) {

            if (native_size.equals("medium")) {

                ads_layout = R.layout.admob_medium_shimmer;

            } else if (native_size.equals("small")) {

                ads_layout = R.layout.admob_small_shimmer;

            } else {

                ads_layout = R.layout.admob_big_shimmer;

            }

        } else {

            ads_layout = R.layout.admob_big_shimmer;
        }

        // Inflated with no parent, so the root's layout_ attributes from XML are not applied and
        // the container's default params are used.
        View nativeAdLayout = inflater.inflate(ads_layout, null);

        // Added without clearing the container; admob_show_server later removes all of the
        // container's children and adds the filled ad layout.
        native_lout.addView(nativeAdLayout);

       final ShimmerFrameLayout shimmerFrameLayout = nativeAdLayout.findViewById(R.id.shimmer_container_native);
        shimmerFrameLayout.startShimmer();

        // A preloaded ad in nativeAd_show is shown once without a new request; the field is then
        // cleared, so the next call requests a new ad.
        if (nativeAd_show !=null) {
            admob_native_call(activity, nativeAd_show, native_lout, native_id, native_size, shimmerFrameLayout, nativeAdLayout);
            nativeAd_show = null;

        }else {

            // A null activity fails here, before any loader is built.
            if (activity == null) {
                throw new NullPointerException("context cannot be null");
            } else {
                MobileAdsService service = MobileAdsInitializer.instance.service;
                LoaderParams params = new LoaderParams();

                // The proxy is given the loaded listener, the failure listener and the options
                // below, and only then asked by buildLoader for the loader that sends the request.
                AdLoaderProxy adLoaderProxy = (AdLoaderProxy) new AdLoaderBuilder(service, activity, native_id, params).create(activity, false);


                // A loaded ad goes into the same container, shimmer and placeholder, so
                // admob_show_server can stop the shimmer and replace the placeholder.
                NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener = nativeAdData -> admob_native_call(activity, nativeAdData, native_lout, native_id, native_size, shimmerFrameLayout, nativeAdLayout);


                    // A RemoteException from this setter is swallowed, and the steps below still
                    // run.
                    try {
                        NativeAdListenerAdapter ad2 = new NativeAdListenerAdapter(onNativeAdLoadedListener);

                        adLoaderProxy.setNativeAdLoadedListener(ad2);

                    } catch (RemoteException e) {
                    }

               // On failure nothing replaces the shimmer in this container; instead
               // loadAdmobNative requests another ad with the same id and stores it for the next
               // call.
               AdListener adListener= new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        String message = loadAdError.message;
                        loadAdmobNative(activity, native_id);
                    }
                };
                    try {
                        AdListenerWrapper r = new AdListenerWrapper(adListener);
                        adLoaderProxy.setAdListener(r);

                    } catch (RemoteException re) {
                    }
                    // Default native options; nothing is customized on the builder.
                    NativeAdOptions.Builder o = new NativeAdOptions.Builder();
                NativeAdOptions nativeAdOptions = new NativeAdOptions(o);

                    try {
                        NativeAdOptionsAdapter nativeAdOptionsAdapter = new NativeAdOptionsAdapter(nativeAdOptions);
                        adLoaderProxy.setNativeAdOptions(nativeAdOptionsAdapter);

                    } catch (RemoteException re) {
                    }

               AdLoader adLoader;
                    // If buildLoader throws RemoteException, an AdLoader around FallbackAdSource
                    // is created instead, so loadAd below always has a loader.
                    try {

                        adLoader = new AdLoader(activity, adLoaderProxy.buildLoader());

                    } catch (RemoteException e) {

                        FallbackAdSource fallbackAdSource = new FallbackAdSource();
                        adLoader = new AdLoader(activity, new FallbackAdLoaderAdapter(fallbackAdSource));
                    }

                AdRequest.Builder request = new AdRequest.Builder();

                    // The request is asynchronous; its result arrives through the listeners set on
                    // the proxy above.
                    adLoader.loadAd(new AdRequest(request));

            }
        }
    }

    /**
     * Loads an interstitial with the given id and shows it as soon as it loads, without keeping
     * it; the loading dialog is dismissed on both load outcomes before anything is shown.
     */
    public void inter_show(Activity activity, String ads_id, AdsUtils.InterAdListener interAdListener1){

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(activity, ads_id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        progress_dismiss(activity);
                        interstitialAd.show(activity);
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                AppAdsGlob.open_ads_call =0;
                                // The cached interstitial is cleared before the caller continues,
                                // and a new one is then preloaded into minterstitialAd by
                                // loadInterAdmob.
                                minterstitialAd = null;

                                interAdListener1.onAdClosed();

                                loadInterAdmob(activity, ads_id);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                AppAdsGlob.open_ads_call =0;
                                // Failing to show still lets the caller continue, but unlike
                                // dismissal it starts no preload.
                                interAdListener1.onAdClosed();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        progress_dismiss(activity);
                        // The flag is reset here as well, matching the dismissal and show-failure
                        // paths.
                        AppAdsGlob.open_ads_call =0;
                        interAdListener1.onAdClosed();
                    }
                });
    }

    /**
     * Follows the same load, show and close flow as inter_show, but reports to a
     * BackInterAdListener.
     */
    public void inter_show_back(Activity activity, String ads_id, AdsUtils.BackInterAdListener interAdListener1){

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(activity, ads_id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        progress_dismiss(activity);
                        interstitialAd.show(activity);
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                AppAdsGlob.open_ads_call =0;
                                minterstitialAd = null;
                                interAdListener1.onAdClosed();
                                // Preloads another interstitial with the same id once the back ad
                                // has closed.
                                loadInterAdmob(activity, ads_id);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                AppAdsGlob.open_ads_call =0;
                                interAdListener1.onAdClosed();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        progress_dismiss(activity);
                        AppAdsGlob.open_ads_call =0;
                        // A failed load ends the flow immediately, so the caller's back action is
                        // not held up.
                        interAdListener1.onAdClosed();
                    }
                });

    }

    /**
     * Preloads a native ad with the same loader steps as admob_native_inflat_show, but the result
     * is only stored in nativeAd_show and nothing is drawn.
     */
    public void loadAdmobNative(Activity activity, String native_id) {

        // A null activity throws before any loader is built.
        if (activity == null) {
            throw new NullPointerException("context cannot be null");
        } else {
            MobileAdsService service = MobileAdsInitializer.instance.service;
            LoaderParams params = new LoaderParams();

            AdLoaderProxy adLoaderProxy = (AdLoaderProxy) new AdLoaderBuilder(service, activity, native_id, params).create(activity, false);


            // Overwrites any earlier preloaded ad that has not been shown yet.
            NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener = nativeAdData -> nativeAd_show = nativeAdData;


            try {
                NativeAdListenerAdapter ad2 = new NativeAdListenerAdapter(onNativeAdLoadedListener);

                adLoaderProxy.setNativeAdLoadedListener(ad2);

            } catch (RemoteException e) {
            }

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // No retry here, so a failed preload leaves nativeAd_show unchanged and ends
                    // the chain started by the failure listener in admob_native_inflat_show.
                    String message = loadAdError.message;

                }
            };
            try {
                AdListenerWrapper r = new AdListenerWrapper(adListener);
                adLoaderProxy.setAdListener(r);

            } catch (RemoteException re) {
            }
            NativeAdOptions.Builder o = new NativeAdOptions.Builder();
            NativeAdOptions nativeAdOptions = new NativeAdOptions(o);

            try {
                NativeAdOptionsAdapter nativeAdOptionsAdapter = new NativeAdOptionsAdapter(nativeAdOptions);
                adLoaderProxy.setNativeAdOptions(nativeAdOptionsAdapter);

            } catch (RemoteException re) {
            }

            AdLoader adLoader;
            try {

                // If buildLoader throws RemoteException, the catch below uses an AdLoader around
                // FallbackAdSource instead.
                adLoader = new AdLoader(activity, adLoaderProxy.buildLoader());

            } catch (RemoteException e) {

                FallbackAdSource fallbackAdSource = new FallbackAdSource();
                adLoader = new AdLoader(activity, new FallbackAdLoaderAdapter(fallbackAdSource));
            }

            AdRequest.Builder request = new AdRequest.Builder();

            adLoader.loadAd(new AdRequest(request));

        }
    }

    /**
     * Fills minterstitialAd in the background so an interstitial is held in memory; a failed load
     * clears it.
     */
    public void loadInterAdmob(Activity activity, String InterAdmob_id) {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(activity, InterAdmob_id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        minterstitialAd = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        String message = loadAdError.message;
                        minterstitialAd = null;

                    }
                });
    }

    /**
     * Only records the activity in the static field; no ad work starts here.
     */
    public AdMain(Activity activity) {
        AdMain.activity = activity ;

    }

    /**
     * Maps call_no to a native unit id: 1, 2 and 3 pick the matching id, and any other value falls
     * back to id 1 (for example call_no 0 or 5 gives ads_native_id_1).
     */
    private void admob_native_inflat_show(Activity activity, ViewGroup nativeview,
                                          View adMob_Native_Content_Layout, int call_no, String native_size) {
        String InterAdmob = "";
            if (call_no == 1) {
                InterAdmob = AppAdsGlob.ads_native_id_1;
            } else if (call_no == 2) {
                InterAdmob = AppAdsGlob.ads_native_id_2;
            } else if (call_no == 3) {
                InterAdmob = AppAdsGlob.ads_native_id_3;
            } else {
                InterAdmob = AppAdsGlob.ads_native_id_1;
            }
        admob_native_inflat_show(activity, nativeview, InterAdmob, native_size);
    }

    /**
     * The static activity is updated on every call, even when the instance already exists, before
     * the shared instance is returned.
     */
    public static AdMain getInstance(Activity activity){
        AdMain.activity = activity ;
        if (mInstance == null){
            mInstance = new AdMain(activity);
        }
        return mInstance;
    }

    /**
     * Uses the same call_no mapping as the native overload; unlike next_call_inter, an empty id is
     * not checked and is passed straight to the banner.
     */
    private void next_call_banner(Activity activity, ViewGroup ad_view_container, int call_no) {
        String bannerAdmob = "";
            if (call_no == 1) {
                bannerAdmob = AppAdsGlob.ads_banner_id_1;
            } else if (call_no == 2) {
                bannerAdmob = AppAdsGlob.ads_banner_id_2;
            } else if (call_no == 3) {
                bannerAdmob = AppAdsGlob.ads_banner_id_3;
            } else {
                bannerAdmob = AppAdsGlob.ads_banner_id_1;
            }

        admob_banner_inflat_show(activity, ad_view_container, bannerAdmob);
    }

    /**
     * Maps call_no to an interstitial id (1, 2, 3, otherwise id 1). When the chosen id is an empty
     * string, no request is sent: the loading dialog is dismissed and the caller continues at once
     * through onAdClosed.
     */
    private void next_call_inter(Activity activity, int call_no, AdsUtils.InterAdListener interAdListener1) {
        String InterAdmob = "";
        if (call_no == 1) {
            if (AppAdsGlob.ads_inter_id_1.equals("")) {
                progress_dismiss(activity);
                interAdListener1.onAdClosed();

            } else {

                InterAdmob = AppAdsGlob.ads_inter_id_1;
                inter_show(activity, InterAdmob, interAdListener1);
            }
        } else if (call_no == 2) {
            if (AppAdsGlob.ads_inter_id_2.equals("")) {
                progress_dismiss(activity);
                interAdListener1.onAdClosed();
            } else {

                InterAdmob = AppAdsGlob.ads_inter_id_2;
                inter_show(activity, InterAdmob, interAdListener1);
            }
        } else if (call_no == 3) {

            if (AppAdsGlob.ads_inter_id_3.equals("")) {
                progress_dismiss(activity);
                interAdListener1.onAdClosed();
            } else {

                InterAdmob = AppAdsGlob.ads_inter_id_3;
                inter_show(activity, InterAdmob, interAdListener1);
            }
        } else {

            if (AppAdsGlob.ads_inter_id_1.equals("")) {
                progress_dismiss(activity);
                interAdListener1.onAdClosed();
            } else {

                InterAdmob = AppAdsGlob.ads_inter_id_1;
                inter_show(activity, InterAdmob, interAdListener1);
            }
        }
    }

    /**
     * Uses the same mapping and empty-id handling as next_call_inter, but loads through
     * inter_show_back and reports to a BackInterAdListener.
     */
    private void next_call_inter_back(Activity activity, int call_no, AdsUtils.BackInterAdListener interAdListener1) {
        String InterAdmob = "";
        if (call_no == 1) {
            if (AppAdsGlob.ads_inter_id_1.equals("")) {
                progress_dismiss(activity);
                interAdListener1.onAdClosed();

            } else {

                InterAdmob = AppAdsGlob.ads_inter_id_1;
                inter_show_back(activity, InterAdmob, interAdListener1);
            }
        } else if (call_no == 2) {
            if (AppAdsGlob.ads_inter_id_2.equals("")) {
                progress_dismiss(activity);
                interAdListener1.onAdClosed();
            } else {

                InterAdmob = AppAdsGlob.ads_inter_id_2;
                inter_show_back(activity, InterAdmob, interAdListener1);
            }
        } else if (call_no == 3) {

            if (AppAdsGlob.ads_inter_id_3.equals("")) {
                progress_dismiss(activity);
                interAdListener1.onAdClosed();
            } else {

                InterAdmob = AppAdsGlob.ads_inter_id_3;
                inter_show_back(activity, InterAdmob, interAdListener1);
            }
        } else {

            if (AppAdsGlob.ads_inter_id_1.equals("")) {
                progress_dismiss(activity);
                interAdListener1.onAdClosed();
            } else {

                InterAdmob = AppAdsGlob.ads_inter_id_1;
                inter_show_back(activity, InterAdmob, interAdListener1);
            }
        }
    }

    /**
     * Stops the shimmer, tints the layout from the AppAdsGlob color strings, swaps the filled
     * layout into the container and binds each asset of the ad to its view. Color.parseColor
     * throws IllegalArgumentException for a non-empty string it cannot parse, such as "red1".
     */
    private void admob_show_server(Activity activity, ViewGroup ads_lout_child, View nativeAdLayout, NativeAd adData, ShimmerFrameLayout shimmerFrameLayout, View nativeView) {

        shimmerFrameLayout.stopShimmer();

        // An empty setting keeps the layout's own background; otherwise a value such as "#FF0000"
        // is applied as a SRC_OVER color filter on the background drawable.
        if (!AppAdsGlob.native_bg_color.equals("")) {
            int color = Color.parseColor(AppAdsGlob.native_bg_color);
            nativeAdLayout.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
        }

        // With a null container the layout is not attached, but binding below still runs.
        if (ads_lout_child != null) {
            ads_lout_child.removeAllViews();
            ads_lout_child.addView(nativeAdLayout);
        }

        // Every native layout must contain these ids; a missing id makes findViewById return null
        // and the calls below throw.
        NativeAdView adView = nativeAdLayout.findViewById(R.id.ad_unit);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(adData.getHeadline());

        adView.getMediaView().setMediaContent(adData.getMediaContent());

        // A missing body is hidden with INVISIBLE, which keeps its space, while a missing icon
        // below uses GONE, which collapses it.
        if (adData.getBody() == null) {

            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(adData.getBody());
        }
        if (adData.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);

            // One button color tints the backgrounds of both the call-to-action view and the tvAds
            // label.
            if (!AppAdsGlob.native_button_color.equals("")) {
                int color = Color.parseColor(AppAdsGlob.native_button_color);
                TextView button = nativeAdLayout.findViewById(R.id.ad_call_to_action);
                TextView tvAds = nativeAdLayout.findViewById(R.id.tvAds);
                button.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
                tvAds.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
            }
            ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(adData.getCallToAction());


        }
        // An ad without an icon removes the icon view from the layout entirely.
        if (adData.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    adData.getIcon().drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // The headline and body text colors are applied only when the button text color is set,
        // and only when native_text_color itself is set.
        if (!AppAdsGlob.native_button_text_color.equals("")) {

            ((TextView) nativeAdLayout.findViewById(R.id.ad_call_to_action)).setTextColor(Color.parseColor(AppAdsGlob.native_button_text_color));
            ((TextView) nativeAdLayout.findViewById(R.id.tvAds)).setTextColor(Color.parseColor(AppAdsGlob.native_button_text_color));
            if (!AppAdsGlob.native_text_color.equals("")) {
                ((TextView) adView.findViewById(R.id.ad_headline)).setTextColor(Color.parseColor(AppAdsGlob.native_text_color));
                ((TextView) adView.findViewById(R.id.ad_body)).setTextColor(Color.parseColor(AppAdsGlob.native_text_color));
            }

        }

        // Registers the ad with the view last, after every asset view has been set and filled.
        adView.setNativeAd(adData);
    }


    /**
     * Passes straight through to populateNativeAdView; native_id is not forwarded.
     */
    public void admob_native_call(Activity activity, NativeAd nativead, ViewGroup ads_lout_child, String native_id, String native_size, ShimmerFrameLayout frameLayout_shimmer, View view_inflate_Layout) {
        populateNativeAdView(activity, nativead, ads_lout_child, native_size, frameLayout_shimmer, view_inflate_Layout);
    }

    /**
     * Picks the final layout from native_size by the same rule as the shimmer: "medium" and
     * "small" get their own layouts, and every other value uses admob_big. admob_show_server then
     * replaces the placeholder in ads_lout_child with it.
     */
    public void populateNativeAdView(Activity activity, NativeAd unifiedNativeAd, ViewGroup ads_lout_child, String native_size, ShimmerFrameLayout frameLayout_shimmer, View view_inflate_Layout) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View nativeAdLayout = null;

        if (!native_size.equals("big")) {

            if (native_size.equals("medium")) {

                nativeAdLayout = inflater.inflate(R.layout.admob_medium, null);

            } else if (native_size.equals("small")) {

                nativeAdLayout = inflater.inflate(R.layout.admob_small, null);

            } else {

                nativeAdLayout = inflater.inflate(R.layout.admob_big, null);

            }

        } else {

            nativeAdLayout = inflater.inflate(R.layout.admob_big, null);
        }


        admob_show_server(activity, ads_lout_child, nativeAdLayout, unifiedNativeAd, frameLayout_shimmer, view_inflate_Layout);
    }

    /**
     * Does nothing when no dialog was created or when it is not showing.
     */
    public void progress_dismiss(Activity activity) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Creates a new dialog on each call. It cannot be cancelled by the user, so it stays up until
     * progress_dismiss runs. It is stored even when the activity is finishing and it is never
     * shown.
     */
    public void progress_show(Activity activity) {
        progressDialog = new Dialog(activity);
        progressDialog.setContentView(R.layout.dialog_ad_loading);
        progressDialog.setCancelable(false);
        // A transparent window background, so only the content of dialog_ad_loading is visible.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!activity.isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * A value of 0 in ads_banner_ads_show turns banners off; otherwise a banner_shimmer
     * placeholder is shown until admob_banner_inflat_show replaces it.
     */
    public void showBanner(Activity activity, ViewGroup ad_view_container, int call_no) {
        if (AppAdsGlob.ads_banner_ads_show == 0) {
            return;
        }
        View nativeAdLayout = LayoutInflater.from(activity).inflate(R.layout.banner_shimmer, null);
        ad_view_container.addView(nativeAdLayout);
        next_call_banner(activity, ad_view_container, call_no);
    }

    /**
     * Paces interstitials with inter_ads_click: -1 never shows, 0 shows on every call, and N
     * greater than 0 shows only when the counter inter equals N. For example, with N = 3 and inter
     * at 1, the calls leave inter at 2 and then 3 without showing, the third call shows and resets
     * inter to 1, and so on.
     */
    public void showInterstitial(int call_no, Activity activity, AdsUtils.InterAdListener interAdListener1) {

        // A 0 in ads_inter_ads_show turns interstitials off, and the caller continues at once.
        if (AppAdsGlob.ads_inter_ads_show == 0) {

            interAdListener1.onAdClosed();
            return;
        }

        if (AppAdsGlob.inter_ads_click == -1) {
            interAdListener1.onAdClosed();
            return;
        } else if (AppAdsGlob.inter_ads_click == 0) {
            AppAdsGlob.open_ads_call = 1;
            progress_show(activity);
            next_call_inter(activity, call_no, interAdListener1);
            return;
        } else if (AppAdsGlob.inter_ads_click == AppAdsGlob.inter) {

            // Resets the counter before loading, so the next N - 1 calls are skipped.
            AppAdsGlob.inter = 1;
            AppAdsGlob.open_ads_call = 1;
            progress_show(activity);
            next_call_inter(activity, call_no, interAdListener1);
            return;
        } else {
            // A skipped call raises the counter and continues at once; open_ads_call is set to 1
            // on this path too.
            AppAdsGlob.open_ads_call = 1;
            AppAdsGlob.inter = AppAdsGlob.inter +1;
            interAdListener1.onAdClosed();
        }
    }

    /**
     * Uses the same pacing as showInterstitial, but with ads_back_ads_show, inter_back_ads_click
     * and the separate back_inter counter.
     */
    public void showInterstitial_back(int call_no, Activity activity, AdsUtils.BackInterAdListener interAdListener1) {

        if (AppAdsGlob.ads_back_ads_show == 0) {

            interAdListener1.onAdClosed();
            return;
        }

        if (AppAdsGlob.inter_back_ads_click == -1) {
            interAdListener1.onAdClosed();
            return;
        } else if (AppAdsGlob.inter_back_ads_click == 0) {
            AppAdsGlob.open_ads_call = 1;
            progress_show(activity);
            next_call_inter_back(activity, call_no, interAdListener1);
            return;
        } else if (AppAdsGlob.inter_back_ads_click == AppAdsGlob.back_inter) {

            // Resets the back counter so that the following N - 1 back calls are skipped.
            AppAdsGlob.back_inter = 1;
            AppAdsGlob.open_ads_call = 1;
            progress_show(activity);
            next_call_inter_back(activity, call_no, interAdListener1);
            return;
        } else {
            AppAdsGlob.open_ads_call = 1;
            // A skipped back call raises the back counter and lets the caller go on without an ad.
            AppAdsGlob.back_inter = AppAdsGlob.back_inter +1;
            interAdListener1.onAdClosed();
        }
    }

    /**
     * Checks only the ads_inter_ads_show switch and ignores the click pacing, so every call that
     * is not switched off requests an interstitial.
     */
    public void showInterstitial_splash(int call_no, Activity activity, AdsUtils.InterAdListener interAdListener1) {

        if (AppAdsGlob.ads_inter_ads_show == 0) {

            interAdListener1.onAdClosed();
            return;
        }
        AppAdsGlob.open_ads_call = 1;
        progress_show(activity);
        next_call_inter(activity, call_no, interAdListener1);
    }

    /**
     * No global switch is checked here; call_no picks the native unit id and native_size picks the
     * layout.
     */
    public void shownative(int call_no, Activity activity, ViewGroup nativeview, View adMob_Native_Content_Layout, String native_size) {
        admob_native_inflat_show(activity, nativeview, adMob_Native_Content_Layout, call_no, native_size);
    }

}
