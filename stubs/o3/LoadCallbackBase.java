// Stand-in for the Google Mobile Ads SDK (AdLoadCallback): the result of a full-screen ad load.
package o3;

public abstract class LoadCallbackBase<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
