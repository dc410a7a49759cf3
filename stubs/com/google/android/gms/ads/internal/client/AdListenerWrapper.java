// Stand-in for the Google Mobile Ads SDK: hands a native load's failure to the app's AdListener.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdListenerWrapper {
    final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }

    public void onFailed(LoadAdError error) {
        listener.onAdFailedToLoad(error);
    }
}
