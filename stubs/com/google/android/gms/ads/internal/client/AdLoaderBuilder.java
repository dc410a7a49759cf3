// Stand-in for the Google Mobile Ads SDK: creates a native ad loader for one unit id.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.LoaderParams;

public final class AdLoaderBuilder {
    final String adUnitId;

    public AdLoaderBuilder(MobileAdsService service, Context context, String adUnitId, LoaderParams params) {
        this.adUnitId = adUnitId;
    }

    public AdLoaderProxy create(Context context, boolean remote) {
        return new AdLoaderProxy(adUnitId);
    }
}
