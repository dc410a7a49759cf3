/*
 * Shows an app open ad each time the process as a whole returns to the foreground, on the activity
 * that was started most recently while no ad was on screen. The application registers itself for
 * per-activity callbacks, which track currentActivity, and as a process lifecycle observer, whose
 * onStart asks the nested manager to show an ad. The manager holds at most one loaded ad and
 * treats it as expired after four hours. It starts a new load when a show request finds nothing
 * usable, or when a shown ad is dismissed or fails. Nothing loads in onCreate, so the first
 * foreground return only starts a load.
 */
package com.garmenex.android.alexa.voiceassistant.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import app.ads.AppOpenAdLoader;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class MyOpenClass extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static final String TAG = "MyApplication";
    private static Activity currentActivity;
    private AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The preferences that the command rows and spoken queries read their prefix from.
        app.prefs.AppPrefs.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        registerActivityLifecycleCallbacks(this);
        // Process-level onStart fires when the app as a whole comes to the foreground, not on each
        // activity switch, so ads appear on returns to the app rather than on every screen change.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Activities started while an ad is up are not recorded, so currentActivity keeps the last
        // activity started before the ad.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * Lets a screen pass its own completion listener. The listener runs at once when no ad is
     * ready, and otherwise after the ad is dismissed or fails to show.
     */
    public void showAdIfAvailable(@NonNull final Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    public void loadAd(Activity activity) {
        appOpenAdManager.loadAd(activity);
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public static class AppOpenAdManager {

        public static String AD_UNIT_ID = "";
        private static final String LOG_TAG = "AppOpenAdManager";
        private AppOpenAdLoader appOpenAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        private long loadTime = 0;

        /**
         * Compares elapsed wall-clock milliseconds since loadTime with numHours hours. For 4 the
         * limit is 3,600,000 × 4 = 14,400,000 ms, so an ad loaded 14,400,001 ms ago counts as
         * stale.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        private boolean isAdAvailable() {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        private void loadAd(Context context) {
            // Returns early while a request is in flight or a fresh ad is held, so only one
            // request is outstanding and a usable ad is never replaced.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            isLoadingAd = true;
            AppOpenAdLoader.LoadCallback loadCallback = new AppOpenAdLoader.LoadCallback() {
                @Override
                public void onAdLoaded(final AppOpenAdLoader ad) {
                    appOpenAd = ad;
                    isLoadingAd = false;
                    loadTime = (new Date()).getTime();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Clearing the flag on failure lets a later show request retry. Without it,
                    // loadAd would return early from then on.
                    isLoadingAd = false;
                }
            };

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAdLoader.load(context, AD_UNIT_ID, request, loadCallback);
        }

        private void showAdIfAvailable(@NonNull final Activity activity) {
            showAdIfAvailable(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                }
            });
        }

        private void showAdIfAvailable(@NonNull final Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
            // A show request that arrives while an ad is up is dropped, and its listener is not
            // called.
            if (isShowingAd) {
                return;
            }
            // With no usable ad the caller continues at once, and the load uses the last tracked
            // activity rather than the one passed in.
            if (!isAdAvailable()) {
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(MyOpenClass.currentActivity);
                return;
            }
            appOpenAd.setListener(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dropping the shown ad makes isAdAvailable false, so the loadAd below
                            // is not skipped, and each ad is shown at most once.
                            appOpenAd = null;
                            isShowingAd = false;
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                            isShowingAd = false;
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
            // Set before show so that onActivityStarted ignores activities started during the ad,
            // and repeated show requests return early.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }
}
