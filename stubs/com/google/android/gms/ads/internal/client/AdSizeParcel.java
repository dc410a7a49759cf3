// Stand-in for the Google Mobile Ads SDK: the full-screen ad size.
package com.google.android.gms.ads.internal.client;

public final class AdSizeParcel {
    public static AdSizeParcel create() {
        return new AdSizeParcel();
    }
}
