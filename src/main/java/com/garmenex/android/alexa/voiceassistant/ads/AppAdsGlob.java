/*
 * Holds process-wide ad settings as plain static fields, written from remote config by Init and
 * read by AdsUtils, plus a connectivity check used before start-up. The int defaults of 0 switch
 * features off until Init writes them, while splash_ads_show and activity_count_screen start at 1.
 * The fields have no locking, so their values are whatever the last writer stored.
 */
package com.garmenex.android.alexa.voiceassistant.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppAdsGlob {

    /**
     * Master switch: only the value 1 lets the gated AdsUtils methods show anything.
     */
    public static int ads_show_in_app = 0;
    public static String ads_splash_inter_or_open = "";

    public static int ads_back_ads_show =  0;
    /**
     * Reset to 0 by every splash interstitial outcome; it is not set anywhere else in the shown
     * code.
     */
    public static int open_ads_call =  0;
    public static String ads_inter_id_1 = "";
    public static String ads_inter_id_2 = "";
    public static String ads_inter_id_3 = "";
    public static String ads_banner_id_1 = "";
    public static String ads_banner_id_2 = "";
    public static String ads_banner_id_3 = "";
    public static String ads_open_id_1 = "";
    public static String ads_open_id_2 = "";
    public static String ads_open_id_3 = "";
    public static String ads_native_id_1 = "";
    public static String ads_native_id_2 = "";
    public static String ads_native_id_3 = "";
    public static String ads_reward_id_1 = "";
    public static String ads_reward_id_2 = "";
    public static String ads_reward_id_3 = "";
    public static String app_id = "";
    public static int ads_open_ads_show =  0;
    public static int ads_banner_ads_show = 0;
    public static int ads_native_ads_show =  0;
    public static int ads_inter_ads_show =  0;
    public static String native_bg_color = "";
    public static String native_button_color = "";
    public static String native_button_text_color = "";
    public static String native_text_color = "";
    public static String privacy_policy = "";
    public  static int activity_count_screen = 1 ;
    public static int intro_screen;
    public static int developer_dialog;

    /**
     * Remote click thresholds; Init copies them into inter and back_inter once the config has
     * loaded.
     */
    public static int inter_ads_click = 0;
    public static int inter = 0;
    public static int inter_back_ads_click = 0;
    public static int back_inter = 0;


    public static String native_type = "";
    public static int dialog_native_show = 0;
    public static int thank_u_screen_show= 0;
    public static int banner_native_show = 0;
    public static int banner_native_flag = 0;
    /**
     * Starts at 1 so the splash check does not block on this switch before config loads; Init then
     * overwrites it with the remote value.
     */
    public static int splash_ads_show = 1 ;
    public static String more = "";

    public static int recycle_native_show = 0;

    /**
     * Returns true while the active network is connected or still connecting; with no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isOnline(Activity activity) {
        ConnectivityManager cm =
                (ConnectivityManager)activity. getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
