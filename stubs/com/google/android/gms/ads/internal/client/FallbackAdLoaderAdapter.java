// Stand-in for the Google Mobile Ads SDK: the loader used when none can be built; it has no ads.
package com.google.android.gms.ads.internal.client;

public final class FallbackAdLoaderAdapter extends AdLoaderProxy {
    public FallbackAdLoaderAdapter(FallbackAdSource source) {
        super("");
    }
}
