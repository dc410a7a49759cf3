// Stand-in for the Google Mobile Ads SDK (InterstitialAd): loads a placeholder full-screen ad, or
// fails with no fill for an empty unit id.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {
    InterstitialAd(String adUnitId) {
        super("Interstitial ad: " + adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdExecutors.post(() -> {
            if (adUnitId.isEmpty()) callback.onAdFailedToLoad(LoadAdError.noFill());
            else callback.onAdLoaded(new InterstitialAd(adUnitId));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
