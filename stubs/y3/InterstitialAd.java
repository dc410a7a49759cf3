// Stand-in for the Google Mobile Ads SDK (InterstitialAd): loads a placeholder full-screen ad, or
// fails with no fill for an empty unit id.
package y3;

import android.content.Context;

import o3.AdRequest;
import o3.FullScreenContentCallback;
import o3.LoadAdError;

import y4.AdExecutors;
import y4.FullScreenAd;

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
