// Stand-in for the Google Mobile Ads SDK: a native ad loader. It loads a placeholder native ad, or
// fails with no fill for an empty unit id; the result reaches the listeners on the main thread.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.NativeAdListenerAdapter;
import com.google.android.gms.internal.ads.NativeAdOptionsAdapter;

public class AdLoaderProxy {
    final String adUnitId;
    NativeAdListenerAdapter nativeListener;
    AdListenerWrapper adListener;

    public AdLoaderProxy(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdLoadedListener(NativeAdListenerAdapter listener) throws RemoteException {
        nativeListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsAdapter options) throws RemoteException {
    }

    public AdLoaderProxy buildLoader() throws RemoteException {
        return this;
    }

    public void load(AdRequest request) {
        AdExecutors.post(() -> {
            if (adUnitId.isEmpty()) {
                if (adListener != null) adListener.onFailed(LoadAdError.noFill());
            } else if (nativeListener != null) {
                nativeListener.onLoaded(new NativeAd(adUnitId));
            }
        });
    }
}
