// Stand-in for the Google Mobile Ads SDK (AdLoader): starts a native ad load.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderProxy;

public final class AdLoader {
    final AdLoaderProxy loader;

    public AdLoader(Context context, AdLoaderProxy loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load(request);
    }
}
