package com.garmenex.android.alexa.voiceassistant.ads;

import a8.d_2;
import a8.f_2;
import a8.k_2;
import a8.o;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.widget.TextView;

import b8.g_2;

import com.garmenex.android.alexa.voiceassistant.R;
import com.google.firebase.remoteconfig.internal.b_2;

import e7.p_2;

import j3.h_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.ui.AdLogger;

import t3.a_2;
import t3.c_2;

import u6.e_2;

import v3.p2_2;
import v3.q2_2;
import v3.r_2;
import v3.s2_2;
import v3.t2_2;

import y4.AdLogs;
import y4.f30;
import y4.fm;
import y4.gu;
import y4.vk;
import y4.x20;

/**
 * Startup sequence: fetch remote config, fill AppAdsGlob, start the mobile ads SDK, then run the
 * splash ad and report the result through DataLoad.
 */
public class Init {
    private static int random;
    public static int min = 1;
    public static int max = 3;

    /**
     * Fail is reported when offline or when the fetch task check fails. Otherwise Success is
     * reported only after the splash flow closes.
     */
    public static void initmain(
            final Activity activity, final AdsUtils.DataLoad dataload) {


        // When offline, Firebase is skipped entirely and Fail is reported at once.
        if (AppAdsGlob.isOnline(activity)) {

            e_2.f(activity);
            e_2 firebaseApp = e_2.b();
            firebaseApp.a();

            final f_2 mFirebaseRemoteConfig = ((o) firebaseApp.d.a(o.class)).c();
            k_2.a_2 settingsBuilder = new k_2.a_2();
            settingsBuilder.a = 0L;
            k_2 settings = new k_2(settingsBuilder);
            Executor executor = mFirebaseRemoteConfig.b;
            Tasks.call(executor, new d_2(mFirebaseRemoteConfig, settings));

            // Fetch with the stored minimum interval, then activate the fetched values
            b_2 fetchHandler = mFirebaseRemoteConfig.e;
            long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", b_2.i);
            HashMap<String, String> customHeaders = new HashMap<>(fetchHandler.h);
            customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            fetchHandler.e.b().continueWithTask(fetchHandler.c, new g_2(fetchHandler, minimumFetchInterval, customHeaders))
                    .onSuccessTask(p_2.INSTANCE, new a8.e_2())
                    .onSuccessTask(mFirebaseRemoteConfig.b, new h_2(mFirebaseRemoteConfig))
                    .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    if (task.isSuccessful()) {


                        // A missing key or a value that is not a decimal integer fails the
                        // start-up like a failed fetch.
                        try {
                            AppAdsGlob.banner_native_show = Integer.parseInt(mFirebaseRemoteConfig.a("banner_native_show"));

                            AppAdsGlob.inter_back_ads_click = Integer.parseInt(mFirebaseRemoteConfig.a("inter_back_ads_click"));
                            AppAdsGlob.inter_ads_click = Integer.parseInt(mFirebaseRemoteConfig.a("inter_ads_click"));
                            // Must be parsed before the ads_show_in_app check that decides whether the
                            // open-ad ids are loaded.
                            AppAdsGlob.ads_show_in_app = Integer.parseInt(mFirebaseRemoteConfig.a("ads_show_in_app"));
                            AppAdsGlob.ads_open_ads_show = Integer.parseInt(mFirebaseRemoteConfig.a("ads_open_ads_show"));
                            AppAdsGlob.ads_banner_ads_show = Integer.parseInt(mFirebaseRemoteConfig.a("ads_banner_ads_show"));
                            AppAdsGlob.ads_native_ads_show = Integer.parseInt(mFirebaseRemoteConfig.a("ads_native_ads_show"));
                            AppAdsGlob.ads_inter_ads_show = Integer.parseInt(mFirebaseRemoteConfig.a("ads_inter_ads_show"));
                            AppAdsGlob.ads_back_ads_show = Integer.parseInt(mFirebaseRemoteConfig.a("ads_back_ads_show"));
                            AppAdsGlob.ads_splash_inter_or_open = mFirebaseRemoteConfig.a("ads_splash_inter_or_open");
                            AppAdsGlob.app_id = mFirebaseRemoteConfig.a("app_id");
                            AppAdsGlob.ads_inter_id_1 = mFirebaseRemoteConfig.a("ads_inter_id_1");
                            AppAdsGlob.ads_inter_id_2 = mFirebaseRemoteConfig.a("ads_inter_id_2");
                            AppAdsGlob.ads_inter_id_3 = mFirebaseRemoteConfig.a("ads_inter_id_3");
                            AppAdsGlob.ads_banner_id_1 = mFirebaseRemoteConfig.a("ads_banner_id_1");
                            AppAdsGlob.ads_banner_id_2 = mFirebaseRemoteConfig.a("ads_banner_id_2");
                            AppAdsGlob.ads_banner_id_3 = mFirebaseRemoteConfig.a("ads_banner_id_3");
                            AppAdsGlob.ads_native_id_1 = mFirebaseRemoteConfig.a("ads_native_id_1");
                            AppAdsGlob.ads_native_id_2 = mFirebaseRemoteConfig.a("ads_native_id_2");
                            AppAdsGlob.ads_native_id_3 = mFirebaseRemoteConfig.a("ads_native_id_3");
                            AppAdsGlob.ads_reward_id_1 = mFirebaseRemoteConfig.a("ads_reward_id_1");
                            AppAdsGlob.ads_reward_id_2 = mFirebaseRemoteConfig.a("ads_reward_id_2");
                            AppAdsGlob.ads_reward_id_3 = mFirebaseRemoteConfig.a("ads_reward_id_3");
                            AppAdsGlob.native_bg_color = mFirebaseRemoteConfig.a("native_bg_color");
                            AppAdsGlob.native_button_color = mFirebaseRemoteConfig.a("native_button_color");
                            AppAdsGlob.native_button_text_color = mFirebaseRemoteConfig.a("native_button_text_color");
                            AppAdsGlob.native_text_color = mFirebaseRemoteConfig.a("native_text_color");
                            AppAdsGlob.privacy_policy = mFirebaseRemoteConfig.a("privacy_policy");
                            AppAdsGlob.native_type = mFirebaseRemoteConfig.a("native_type");
                            AppAdsGlob.dialog_native_show = Integer.parseInt(mFirebaseRemoteConfig.a("dialog_native_show"));
                            AppAdsGlob.thank_u_screen_show = Integer.parseInt(mFirebaseRemoteConfig.a("thank_u_screen_show"));

                            AppAdsGlob.banner_native_flag = Integer.parseInt(mFirebaseRemoteConfig.a("banner_native_flag"));
                            AppAdsGlob.splash_ads_show = Integer.parseInt(mFirebaseRemoteConfig.a("splash_ads_show"));
                            AppAdsGlob.developer_dialog = Integer.parseInt(mFirebaseRemoteConfig.a("developer_dialog"));
                            AppAdsGlob.recycle_native_show = Integer.parseInt(mFirebaseRemoteConfig.a("recycle_native_show"));
                            AppAdsGlob.more = mFirebaseRemoteConfig.a("more");
                            AppAdsGlob.intro_screen = Integer.parseInt(mFirebaseRemoteConfig.a("intro_screen"));
                        } catch (NumberFormatException e) {
                            dataload.Fail();
                            return;
                        }


                        try {
                            // ApplicationInfo.metaData is null when the manifest declares no
                            // meta-data; the NullPointerException catch covers that case.
                            ApplicationInfo app = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                            Bundle bundle = app.metaData;
                            bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
                            app.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", AppAdsGlob.app_id);
                            bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
                        } catch (NullPointerException e) {
                            e.getMessage();
                        } catch (PackageManager.NameNotFoundException e) {
                            e.getMessage();
                        }


                        Activity finalActivity = activity;
                        c_2 onAdapterStatusInitializationCompleteListener =
                                initializationStatus -> logAdapterStates(initializationStatus);
                        t2_2 mobileAdsSettings = t2_2.c();
                        // Only the first caller starts the initialization; later callers just register or get the status
                        boolean startInitialization = false;
                        synchronized (mobileAdsSettings.a) {
                            if (mobileAdsSettings.c) {
                                mobileAdsSettings.b.add(onAdapterStatusInitializationCompleteListener);
                            } else if (mobileAdsSettings.d) {
                                logAdapterStates(mobileAdsSettings.b());
                            } else {
                                mobileAdsSettings.c = true;
                                mobileAdsSettings.b.add(onAdapterStatusInitializationCompleteListener);
                                startInitialization = true;
                            }
                        }
                        if (startInitialization) {
                            // Checked only on the path that starts initialization. Callers that
                            // merely register or read the status never use the context.
                            if (finalActivity == null) {
                                throw new IllegalArgumentException("Context cannot be null.");
                            }
                            synchronized (mobileAdsSettings.e) {
                                try {
                                    mobileAdsSettings.a(finalActivity);
                                    mobileAdsSettings.f.e3(new s2_2(mobileAdsSettings));
                                    mobileAdsSettings.f.k2(new gu());
                                } catch (RemoteException e2) {
                                    AdLogger logger = AdLogs.instance;
                                }
                                vk.a(finalActivity);
                                if (((Boolean) fm.a.d()).booleanValue() && ((Boolean) r_2.d.c.a(vk.w9)).booleanValue()) {
                                    f30.b("Initializing on bg thread");
                                    x20.a.execute(new p2_2(mobileAdsSettings, activity));
                                } else if (((Boolean) fm.b.d()).booleanValue() && ((Boolean) r_2.d.c.a(vk.w9)).booleanValue()) {
                                    x20.b.execute(new q2_2(mobileAdsSettings, activity));
                                } else {
                                    f30.b("Initializing on calling thread");
                                    mobileAdsSettings.e(finalActivity);
                                }
                            }
                        }

                        // With ads disabled, the open ids are cleared, so AD_UNIT_ID below is set
                        // to an empty string as well.
                        if (AppAdsGlob.ads_show_in_app == 1) {
                            AppAdsGlob.ads_open_id_1 = mFirebaseRemoteConfig.a("ads_open_id_1");
                            AppAdsGlob.ads_open_id_2 = mFirebaseRemoteConfig.a("ads_open_id_2");
                            AppAdsGlob.ads_open_id_3 = mFirebaseRemoteConfig.a("ads_open_id_3");
                        } else {
                            AppAdsGlob.ads_open_id_1 = "";
                            AppAdsGlob.ads_open_id_2 = "";
                            AppAdsGlob.ads_open_id_3 = "";
                        }


                        Random r = new Random();
                        // Same range as in AdsUtils: random is 1 or 2, so AD_UNIT_ID comes from
                        // ads_open_id_1 or ads_open_id_2.
                        random = r.nextInt(max - min) + min;
                        if (random == 1) {
                            MyOpenClass.AppOpenAdManager.AD_UNIT_ID = AppAdsGlob.ads_open_id_1;
                        } else if (random == 2) {
                            MyOpenClass.AppOpenAdManager.AD_UNIT_ID = AppAdsGlob.ads_open_id_2;
                        } else {
                            MyOpenClass.AppOpenAdManager.AD_UNIT_ID = AppAdsGlob.ads_open_id_3;
                        }

                        // These copies run after the click counts above are parsed, so both
                        // counters start from this fetch's values.
                        AppAdsGlob.inter = AppAdsGlob.inter_ads_click;
                        AppAdsGlob.back_inter = AppAdsGlob.inter_back_ads_click;


                        ((MyOpenClass) activity.getApplication()).loadAd(activity);


                        if (AppAdsGlob.developer_dialog == 1) {
                            if (isDevMode(activity)) {
                                final Dialog dialog = new Dialog(activity);
                                dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.dialog_developer, null));

                                // The dialog cannot be cancelled, so it closes only through one of
                                // its two buttons and loading waits until then.
                                dialog.setCancelable(false);
                                TextView btn_turnoff = (TextView) dialog.findViewById(R.id.btn_turnoff);
                                TextView btn_recheck = (TextView) dialog.findViewById(R.id.btn_recheck);
                                btn_turnoff.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    ((Activity) activity).startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                                    // Loading resumes right after the settings screen is launched,
                                    // without checking the setting again.
                                    loadnexttype(activity, dataload);
                                });
                                btn_recheck.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    ((Activity) activity).finishAffinity();
                                    // Ends the task's activities and then the whole process;
                                    // dataload gets no callback on this path.
                                    System.exit(0);
                                });

                                dialog.show();

                            } else {
                                loadnexttype(activity, dataload);
                            }
                        } else {
                            loadnexttype(activity, dataload);
                        }

                    } else {
                        dataload.Fail();
                    }
                }
            });


        }else{
            dataload.Fail();
        }


    }

    private static void logAdapterStates(t3.b_2 isstatus) {
        Map<String, a_2> statusMap = isstatus.b();
        for (String adapterClass : statusMap.keySet()) {
            a_2 status = statusMap.get(adapterClass);
            java.lang.String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.a(), status.b());
        }
    }
    public static void notifySuccess(AdsUtils.DataLoad dataload) {

        dataload.Success();


    }

    /**
     * Success is reported only after the splash flow calls onAdClosed, which open_show_splash and
     * intershowSplash do on each of their end paths.
     */
    public static void fetchAd(final Activity activity, final AdsUtils.DataLoad dataload) {

        AdsUtils.open_show_splash(activity, new AdsUtils.InterAdListener() {
            @Override
            public void onAdClosed() {

                notifySuccess(dataload);
            }
        });

    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isDevMode(Activity activity) {
        // API 16 reads the Secure setting, API 17 and later read the Global one, and anything
        // older returns false. For example, on API 30 the Global value decides, and a 0 or absent
        // setting means developer mode is off.
        return Integer.valueOf(Build.VERSION.SDK).intValue() == Build.VERSION_CODES.JELLY_BEAN
                ? ((android.provider.Settings.Secure.getInt(activity.getContentResolver(),
                android.provider.Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) ? true : false)
                : (Integer.valueOf(Build.VERSION.SDK).intValue() >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? ((android.provider.Settings.Secure.getInt(activity.getContentResolver(),
                android.provider.Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) ? true : false)
                : false);
    }

    /**
     * Single continuation point after the developer check, so every route reaches the splash flow
     * the same way.
     */
    private static void loadnexttype(Activity activity, AdsUtils.DataLoad dataload) {
        fetchAd(activity,dataload);

    }


}
