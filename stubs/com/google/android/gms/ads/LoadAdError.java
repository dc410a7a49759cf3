// Stand-in for the Google Mobile Ads SDK (LoadAdError): why a load failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** What every load of an empty ad unit id gets. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
