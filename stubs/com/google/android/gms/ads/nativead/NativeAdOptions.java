// Stand-in for the Google Mobile Ads SDK (NativeAdOptions): the stand-in has no options.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public NativeAdOptions(Builder builder) {
    }

    public static final class Builder {
    }
}
