// Stand-in for the Google Mobile Ads SDK (InterstitialAdLoadCallback).
package y3;

import o3.LoadCallbackBase;

public abstract class InterstitialAdLoadCallback extends LoadCallbackBase<InterstitialAd> {
}
