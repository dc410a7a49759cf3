// Stand-in for the Google Mobile Ads SDK: hands an app-open load's result to the app's callback,
// a loaded ad as a placeholder AppOpenAdLoader.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.ads.AppOpenAdLoader;

import com.google.android.gms.ads.AdInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Passes each app-open load result to the app's callback; each success yields a new OpenAd, which
 * shows a FullScreenAd labelled with its ad unit id.
 */
public final class LoadCallbackWrapper {
    final AppOpenAdLoader.LoadCallback callback;
    final String adUnitId;

    public LoadCallbackWrapper(AppOpenAdLoader.LoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void onLoaded() {
        callback.onAdLoaded(new OpenAd(adUnitId));
    }

    public void onFailed(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }

    static final class OpenAd extends AppOpenAdLoader {
        final FullScreenAd screen;

        OpenAd(String adUnitId) {
            screen = new FullScreenAd("App open ad: " + adUnitId);
        }

        @Override
        public void show(Activity activity) {
            screen.show(activity);
        }

        @Override
        public void setListener(FullScreenContentCallback callback) {
            screen.callback = callback;
        }

        @Override
        public AdInfo getInfo() {
            return new AdInfo();
        }
    }
}
