/*
 * Runs ad start-up: when online it initializes Firebase, fetches remote config with a zero minimum
 * interval, activates it and copies each key into AppAdsGlob. After that it writes the ad app id
 * into the package metadata, starts Mobile Ads initialization once, picks the app-open unit id,
 * loads the app-open ad through the application object, and can hold the flow behind a
 * developer-options dialog. Start-up ends in fetchAd, which shows the splash ad and reports
 * Success when it closes. Being offline, a failed fetch or an unparsable number reports Fail
 * instead.
 */
package com.garmenex.android.alexa.voiceassistant.ads;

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

import com.garmenex.android.alexa.voiceassistant.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.ClientRegistry;
import com.google.android.gms.ads.internal.client.InitializationCallback;
import com.google.android.gms.ads.internal.client.InitializeRunnable;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import com.google.android.gms.ads.internal.client.SerialInitializeRunnable;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.DebugLog;
import com.google.android.gms.internal.ads.ExecutorFlags;
import com.google.android.gms.internal.ads.InitExecutors;
import com.google.android.gms.internal.ads.InitFlags;

import com.google.firebase.FirebaseApp;
import com.google.firebase.concurrent.DirectExecutor;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.DropFetchResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsCall;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchContinuation;

/**
 * Keeps its own random field and min/max bounds, separate from the ones in AdsUtils.
 */
public class Init {
    private static int random;
    public static int min = 1;
    public static int max = 3;

    public static void initmain(
            final Activity activity, final AdsUtils.DataLoad dataload) {


        // Without a network, nothing is initialized and the caller gets Fail right away.
        if (AppAdsGlob.isOnline(activity)) {

            FirebaseApp.initializeApp(activity);
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            firebaseApp.checkNotDeleted();

            // Gets the default remote config instance from the Firebase component runtime of the
            // app initialized just above.
            final FirebaseRemoteConfig mFirebaseRemoteConfig = ((RemoteConfigComponent) firebaseApp.componentRuntime.get(RemoteConfigComponent.class)).getDefault();
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            // A zero interval means stored values never count as fresh enough to skip a fetch, so
            // each start-up asks the server.
            settingsBuilder.minimumFetchIntervalInSeconds = 0L;
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder);
            Executor executor = mFirebaseRemoteConfig.executor;
            // The settings are applied on the remote config executor as a separate task, not on
            // this thread.
            Tasks.call(executor, new SetConfigSettingsCall(mFirebaseRemoteConfig, settings));

            // Fetch with the stored minimum interval, then activate the fetched values
            ConfigFetchHandler fetchHandler = mFirebaseRemoteConfig.fetchHandler;
            // The fetch uses the interval stored in the metadata preferences, or the library
            // default when none is stored.
            long minimumFetchInterval = fetchHandler.frcMetadata.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            HashMap<String, String> customHeaders = new HashMap<>(fetchHandler.customHttpHeaders);
            customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            // The chain fetches (or reuses cached configs when still within the interval), drops
            // the fetch result, activates the fetched values, and delivers a Boolean. Passing the
            // activity scopes the listener to that activity.
            fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumFetchInterval, customHeaders))
                    .onSuccessTask(DirectExecutor.INSTANCE, new DropFetchResult())
                    .onSuccessTask(mFirebaseRemoteConfig.executor, new ActivateContinuation(mFirebaseRemoteConfig))
                    .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    // Success means the chain completed; the Boolean from activation is not read,
                    // so values that were already active are used as well.
                    if (task.isSuccessful()) {


                        // A missing key or a value that is not a decimal integer fails the
                        // start-up like a failed fetch.
                        try {
                            // If a later key fails to parse, the fields assigned before it keep
                            // their new values, Fail is reported and nothing further runs.
                            AppAdsGlob.banner_native_show = Integer.parseInt(mFirebaseRemoteConfig.getString("banner_native_show"));

                            AppAdsGlob.inter_back_ads_click = Integer.parseInt(mFirebaseRemoteConfig.getString("inter_back_ads_click"));
                            AppAdsGlob.inter_ads_click = Integer.parseInt(mFirebaseRemoteConfig.getString("inter_ads_click"));
                            AppAdsGlob.ads_show_in_app = Integer.parseInt(mFirebaseRemoteConfig.getString("ads_show_in_app"));
                            AppAdsGlob.ads_open_ads_show = Integer.parseInt(mFirebaseRemoteConfig.getString("ads_open_ads_show"));
                            AppAdsGlob.ads_banner_ads_show = Integer.parseInt(mFirebaseRemoteConfig.getString("ads_banner_ads_show"));
                            AppAdsGlob.ads_native_ads_show = Integer.parseInt(mFirebaseRemoteConfig.getString("ads_native_ads_show"));
                            AppAdsGlob.ads_inter_ads_show = Integer.parseInt(mFirebaseRemoteConfig.getString("ads_inter_ads_show"));
                            AppAdsGlob.ads_back_ads_show = Integer.parseInt(mFirebaseRemoteConfig.getString("ads_back_ads_show"));
                            AppAdsGlob.ads_splash_inter_or_open = mFirebaseRemoteConfig.getString("ads_splash_inter_or_open");
                            AppAdsGlob.app_id = mFirebaseRemoteConfig.getString("app_id");
                            AppAdsGlob.ads_inter_id_1 = mFirebaseRemoteConfig.getString("ads_inter_id_1");
                            AppAdsGlob.ads_inter_id_2 = mFirebaseRemoteConfig.getString("ads_inter_id_2");
                            AppAdsGlob.ads_inter_id_3 = mFirebaseRemoteConfig.getString("ads_inter_id_3");
                            AppAdsGlob.ads_banner_id_1 = mFirebaseRemoteConfig.getString("ads_banner_id_1");
                            AppAdsGlob.ads_banner_id_2 = mFirebaseRemoteConfig.getString("ads_banner_id_2");
                            AppAdsGlob.ads_banner_id_3 = mFirebaseRemoteConfig.getString("ads_banner_id_3");
                            AppAdsGlob.ads_native_id_1 = mFirebaseRemoteConfig.getString("ads_native_id_1");
                            AppAdsGlob.ads_native_id_2 = mFirebaseRemoteConfig.getString("ads_native_id_2");
                            AppAdsGlob.ads_native_id_3 = mFirebaseRemoteConfig.getString("ads_native_id_3");
                            AppAdsGlob.ads_reward_id_1 = mFirebaseRemoteConfig.getString("ads_reward_id_1");
                            AppAdsGlob.ads_reward_id_2 = mFirebaseRemoteConfig.getString("ads_reward_id_2");
                            AppAdsGlob.ads_reward_id_3 = mFirebaseRemoteConfig.getString("ads_reward_id_3");
                            AppAdsGlob.native_bg_color = mFirebaseRemoteConfig.getString("native_bg_color");
                            AppAdsGlob.native_button_color = mFirebaseRemoteConfig.getString("native_button_color");
                            AppAdsGlob.native_button_text_color = mFirebaseRemoteConfig.getString("native_button_text_color");
                            AppAdsGlob.native_text_color = mFirebaseRemoteConfig.getString("native_text_color");
                            AppAdsGlob.privacy_policy = mFirebaseRemoteConfig.getString("privacy_policy");
                            AppAdsGlob.native_type = mFirebaseRemoteConfig.getString("native_type");
                            AppAdsGlob.dialog_native_show = Integer.parseInt(mFirebaseRemoteConfig.getString("dialog_native_show"));
                            AppAdsGlob.thank_u_screen_show = Integer.parseInt(mFirebaseRemoteConfig.getString("thank_u_screen_show"));

                            AppAdsGlob.banner_native_flag = Integer.parseInt(mFirebaseRemoteConfig.getString("banner_native_flag"));
                            AppAdsGlob.splash_ads_show = Integer.parseInt(mFirebaseRemoteConfig.getString("splash_ads_show"));
                            AppAdsGlob.developer_dialog = Integer.parseInt(mFirebaseRemoteConfig.getString("developer_dialog"));
                            AppAdsGlob.recycle_native_show = Integer.parseInt(mFirebaseRemoteConfig.getString("recycle_native_show"));
                            AppAdsGlob.more = mFirebaseRemoteConfig.getString("more");
                            AppAdsGlob.intro_screen = Integer.parseInt(mFirebaseRemoteConfig.getString("intro_screen"));
                        } catch (NumberFormatException e) {
                            dataload.Fail();
                            return;
                        }


                        try {
                            // Reads the package's ApplicationInfo with its manifest metadata, then
                            // puts the remote app_id under the Mobile Ads application id key in
                            // that bundle.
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


                        // Called with the adapter statuses once Mobile Ads finishes initializing.
                        OnInitializationCompleteListener onAdapterStatusInitializationCompleteListener =
                                initializationStatus -> logAdapterStates(initializationStatus);
                        MobileAdsSettingManager mobileAdsSettings = MobileAdsSettingManager.getInstance();
                        // Only the first caller starts the initialization; later callers just register or get the status
                        boolean startInitialization = false;
                        // Under the state lock exactly one of three cases holds: initialization
                        // already running (just queue the listener), already done (log the status
                        // now), or not started (claim it).
                        synchronized (mobileAdsSettings.stateLock) {
                            if (mobileAdsSettings.initializing) {
                                mobileAdsSettings.listeners.add(onAdapterStatusInitializationCompleteListener);
                            } else if (mobileAdsSettings.initialized) {
                                logAdapterStates(mobileAdsSettings.getInitializationStatus());
                            } else {
                                // The flag is set inside the lock, so only the first caller
                                // reaches the initialization below.
                                mobileAdsSettings.initializing = true;
                                mobileAdsSettings.listeners.add(onAdapterStatusInitializationCompleteListener);
                                startInitialization = true;
                            }
                        }
                        if (startInitialization) {
                            if (activity == null) {
                                throw new IllegalArgumentException("Context cannot be null.");
                            }
                            // Creating the manager, attaching the callbacks and picking the thread
                            // all happen under the manager lock.
                            synchronized (mobileAdsSettings.managerLock) {
                                try {
                                    mobileAdsSettings.createManager(activity);
                                    mobileAdsSettings.manager.setInitializationListener(new InitializationCallback(mobileAdsSettings));
                                    mobileAdsSettings.manager.setAdapterCreator(new AdapterCreator());
                                } catch (RemoteException e2) {
                                }
                                // Flags are loaded before they are read by the thread choice
                                // below.
                                InitFlags.load(activity);
                                // The flags choose a thread: the pool when both the pool flag and
                                // the background flag are on, the serial executor when the serial
                                // and background flags are on, and the calling thread otherwise.
                                if (((Boolean) ExecutorFlags.useThreadPool.get()).booleanValue() && ((Boolean) ClientRegistry.instance.flags.get(InitFlags.initializeOnBackgroundThread)).booleanValue()) {
                                    DebugLog.debug("Initializing on bg thread");
                                    InitExecutors.threadPool.execute(new InitializeRunnable(mobileAdsSettings, activity));
                                } else if (((Boolean) ExecutorFlags.useSerialExecutor.get()).booleanValue() && ((Boolean) ClientRegistry.instance.flags.get(InitFlags.initializeOnBackgroundThread)).booleanValue()) {
                                    InitExecutors.serial.execute(new SerialInitializeRunnable(mobileAdsSettings, activity));
                                } else {
                                    DebugLog.debug("Initializing on calling thread");
                                    mobileAdsSettings.initialize(activity);
                                }
                            }
                        }

                        // The app-open ids are read only when ads are switched on; otherwise they
                        // are cleared, so the app-open manager gets an empty unit id.
                        if (AppAdsGlob.ads_show_in_app == 1) {
                            AppAdsGlob.ads_open_id_1 = mFirebaseRemoteConfig.getString("ads_open_id_1");
                            AppAdsGlob.ads_open_id_2 = mFirebaseRemoteConfig.getString("ads_open_id_2");
                            AppAdsGlob.ads_open_id_3 = mFirebaseRemoteConfig.getString("ads_open_id_3");
                        } else {
                            AppAdsGlob.ads_open_id_1 = "";
                            AppAdsGlob.ads_open_id_2 = "";
                            AppAdsGlob.ads_open_id_3 = "";
                        }


                        Random r = new Random();
                        // As in AdsUtils, nextInt(2) + 1 yields 1 or 2, so the first or second id
                        // is stored.
                        random = r.nextInt(max - min) + min;
                        if (random == 1) {
                            MyOpenClass.AppOpenAdManager.AD_UNIT_ID = AppAdsGlob.ads_open_id_1;
                        } else if (random == 2) {
                            MyOpenClass.AppOpenAdManager.AD_UNIT_ID = AppAdsGlob.ads_open_id_2;
                        } else {
                            MyOpenClass.AppOpenAdManager.AD_UNIT_ID = AppAdsGlob.ads_open_id_3;
                        }

                        // Copies the remote click thresholds into the working counters, which
                        // restart from the remote values on every start-up.
                        AppAdsGlob.inter = AppAdsGlob.inter_ads_click;
                        AppAdsGlob.back_inter = AppAdsGlob.inter_back_ads_click;


                        ((MyOpenClass) activity.getApplication()).loadAd(activity);


                        // The developer dialog appears only when the remote switch is 1 and
                        // developer options are on; every other case goes straight to the splash
                        // ad.
                        if (AppAdsGlob.developer_dialog == 1) {
                            if (isDevMode(activity)) {
                                final Dialog dialog = new Dialog(activity);
                                dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.dialog_developer, null));

                                // Non-cancelable, so only one of the two buttons moves the flow
                                // forward.
                                dialog.setCancelable(false);
                                TextView btn_turnoff = (TextView) dialog.findViewById(R.id.btn_turnoff);
                                TextView btn_recheck = (TextView) dialog.findViewById(R.id.btn_recheck);
                                // Opens the developer settings screen and still continues
                                // start-up; developer options are not checked again.
                                btn_turnoff.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                                    loadnexttype(activity, dataload);
                                });
                                // Closes every activity in the task and ends the process, so
                                // dataload is never called.
                                btn_recheck.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    activity.finishAffinity();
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

    /**
     * Walks each adapter entry of the initialization status and formats its name, description and
     * latency.
     */
    private static void logAdapterStates(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(), status.getLatency());
        }
    }
    /**
     * Reports a completed start-up to the caller.
     */
    public static void notifySuccess(AdsUtils.DataLoad dataload) {

        dataload.Success();


    }

    /**
     * Final start-up step: Success is reported only after the splash flow calls onAdClosed,
     * whichever path ended it.
     */
    public static void fetchAd(final Activity activity, final AdsUtils.DataLoad dataload) {

        AdsUtils.open_show_splash(activity, new AdsUtils.InterAdListener() {
            @Override
            public void onAdClosed() {

                notifySuccess(dataload);
            }
        });

    }
    /**
     * On API 16 it reads the Secure developer-options setting; from API 17 on it reads the Global
     * key; below 16 it returns false. A missing setting defaults to 0, meaning off.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isDevMode(Activity activity) {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN
                ? (Settings.Secure.getInt(activity.getContentResolver(),
                Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0)
                : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? (Settings.Secure.getInt(activity.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0)
                : false);
    }

    /**
     * Every route that continues start-up passes through here to the splash ad step.
     */
    private static void loadnexttype(Activity activity, AdsUtils.DataLoad dataload) {
        fetchAd(activity,dataload);

    }


}
