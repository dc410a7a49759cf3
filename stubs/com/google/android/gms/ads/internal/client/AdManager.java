// Stand-in for the Google Mobile Ads SDK: loads an app-open ad, a placeholder, or fails with no
// fill for an empty unit id. The result reaches the listener on the main thread.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.LoadCallbackWrapper;

public final class AdManager {
    final String adUnitId;
    public int mode;
    LoadCallbackWrapper listener;

    AdManager(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setMode(ModeParcel mode) throws RemoteException {
        this.mode = mode.mode;
    }

    public void setLoadListener(LoadCallbackWrapper listener) throws RemoteException {
        this.listener = listener;
    }

    public void loadAd(RequestParams request) throws RemoteException {
        LoadCallbackWrapper target = listener;
        AdExecutors.post(() -> {
            if (adUnitId.isEmpty()) target.onFailed(LoadAdError.noFill());
            else target.onLoaded();
        });
    }
}
