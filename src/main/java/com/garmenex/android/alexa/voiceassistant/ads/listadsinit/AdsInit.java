/*
 * Entry points that screens call to show banner, native and full-screen ads through AdsUtils, plus
 * helpers for rating, sharing and opening outside links. Each ad call draws a random number from
 * min up to max − 1, stores it in the static random field and passes it to the matching AdsUtils
 * method. The two full-screen calls wrap the caller's callback in an AdsUtils close listener. Both
 * the back path and the inter path end in the same callback_inter once the ad closes.
 */
package com.garmenex.android.alexa.voiceassistant.ads.listadsinit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garmenex.android.alexa.voiceassistant.R;
import com.garmenex.android.alexa.voiceassistant.ads.AdsUtils;
import com.garmenex.android.alexa.voiceassistant.ads.AdsUtils.BackInterAdListener;
import com.garmenex.android.alexa.voiceassistant.ads.AdsUtils.InterAdListener;
import com.garmenex.android.alexa.voiceassistant.ads.AppAdsGlob;

import java.util.Random;

public class AdsInit {

    /**
     * min is inclusive and max is exclusive in every draw. With 1 and 3, nextInt(2) gives 0 or 1,
     * so the value passed on is 1 or 2. If max is at or below min, nextInt throws
     * IllegalArgumentException.
     */
    public static int min = 1;
    public static int max = 3;
    private static int random;

    /**
     * The caller's listener is invoked from the onAdClosed callback given to AdsUtils, so any work
     * the caller puts in it waits for that close.
     */
    public static void back_call(Activity contextActivity,
                                 callback adCloseListener) {
        Random r = new Random();
        int i = r.nextInt(max - min) + min;
        random = i;
        AdsUtils.back_show(contextActivity, i, new BackInterAdListener() {
            @Override
            public void onAdClosed() {
                runBackCallback(adCloseListener);
            }
        });
    }

    public static void inter_call(Activity contextActivity,
                                  callback adCloseListener) {
        Random r = new Random();
        int i = r.nextInt(max - min) + min;
        random = i;
        AdsUtils.inter_show(contextActivity, i, new InterAdListener() {
            @Override
            public void onAdClosed() {
                runInterCallback(adCloseListener);
            }
        });
    }

    /**
     * Back and inter closes are handled identically, and both end in callback_inter.
     */
    private static void notifyBackClosed(callback adCloseListener) {
        adCloseListener.callback_inter();
    }

    private static void notifyInterClosed(callback adCloseListener) {
        adCloseListener.callback_inter();
    }


    public static void banner_call(Activity contextActivity, ViewGroup viewGroup) {
        Random r = new Random();
        int i = r.nextInt(max - min) + min;
        random = i;
        AdsUtils.banner_show(contextActivity, viewGroup, i);
    }

    public static void banner_native_call(Activity contextActivity, ViewGroup viewGroup) {
        Random r = new Random();
        int i = r.nextInt(max - min) + min;
        random = i;
        AdsUtils.banner_native_show(contextActivity, viewGroup, i);
    }

    public interface callback {
        void callback_inter();
    }

    public static void runBackCallback(callback adCloseListener) {
        notifyBackClosed(adCloseListener);
    }

    public static void runInterCallback(callback adCloseListener) {
        notifyInterClosed(adCloseListener);
    }

    public static void native_call(Activity contextActivity, ViewGroup viewGroup) {

        Random r = new Random();
        int i = r.nextInt(max - min) + min;
        random = i;
        // The third argument is null for every native size variant in this class.
        AdsUtils.native_show(contextActivity, viewGroup, null, i);
    }

    public static void medium_native_call(Activity contextActivity, ViewGroup viewGroup) {


        Random r = new Random();
        int i = r.nextInt(max - min) + min;
        random = i;
        AdsUtils.native_show_medium(contextActivity, viewGroup, null, i);
    }

    public static void small_native_call(Activity contextActivity, ViewGroup viewGroup) {


        Random r = new Random();
        int i = r.nextInt(max - min) + min;
        random = i;
        AdsUtils.native_show_small(contextActivity, viewGroup, null, i);
    }

    public static void rate_app(Activity contextActivity) {
        // The market scheme needs an installed store app. When none is present, startActivity
        // throws ActivityNotFoundException, which is turned into a long toast.
        Uri uri = Uri.parse("market://details?id=" + contextActivity.getPackageName());
        Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            contextActivity.startActivity(rateAppIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(contextActivity,
                    " unable to find market app", Toast.LENGTH_LONG).show();

        }
    }

    public static void more_app(Activity contextActivity) {

        // The link is read from shared AppAdsGlob state. An empty value shows a short toast
        // instead of launching a view intent.
        if (AppAdsGlob.more.equals("")) {
            Toast.makeText(contextActivity, "Something Wrong", Toast.LENGTH_SHORT).show();
        } else {
            contextActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppAdsGlob.more)));

        }


    }

    public static void privacypolicy_app(Activity contextActivity) {


        if (AppAdsGlob.privacy_policy.equals("")) {
            Toast.makeText(contextActivity, "Something Wrong", Toast.LENGTH_SHORT).show();
        } else {
            contextActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppAdsGlob.privacy_policy)));

        }


    }

    public static void share_app(Activity contextActivity) {

        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, contextActivity.getString(R.string.app_name));
            // Builds a store listing link from this app's own package name, between blank lines.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "\n" + "Let me recommend you this application" + "\n\n" + "https://play.google.com/store/apps/details?id=" + contextActivity.getPackageName() + "\n\n");
            contextActivity.startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {

        }


    }


}
