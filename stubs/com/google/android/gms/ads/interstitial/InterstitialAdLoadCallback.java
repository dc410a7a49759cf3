// Stand-in for the Google Mobile Ads SDK (InterstitialAdLoadCallback).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadCallbackBase;

public abstract class InterstitialAdLoadCallback extends LoadCallbackBase<InterstitialAd> {
}
