// Stand-in for the Google Mobile Ads SDK: carries native ad options to the loader.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class NativeAdOptionsAdapter {
    public final NativeAdOptions options;

    public NativeAdOptionsAdapter(NativeAdOptions options) {
        this.options = options;
    }
}
