// Stand-in for the Google Mobile Ads SDK: creates the manager of one app-open ad load.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterFactory;

public final class AdManagerCreator {
    final String adUnitId;

    public AdManagerCreator(ManagerFactory factory, Context context, AdSizeParcel size, String adUnitId, AdapterFactory adapters) {
        this.adUnitId = adUnitId;
    }

    public AdManager create(Context context, boolean remote) {
        return new AdManager(adUnitId);
    }
}
