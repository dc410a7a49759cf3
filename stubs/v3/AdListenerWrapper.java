// Stand-in for the Google Mobile Ads SDK: hands a native load's failure to the app's AdListener.
package v3;

import o3.AdListener;
import o3.LoadAdError;

public final class AdListenerWrapper {
    final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }

    public void onFailed(LoadAdError error) {
        listener.onAdFailedToLoad(error);
    }
}
