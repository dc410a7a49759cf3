// Stand-in for the Google Mobile Ads SDK: an app-open ad manager's mode.
package com.google.android.gms.ads.internal.client;

public final class ModeParcel {
    public final int mode;

    public ModeParcel(int mode) {
        this.mode = mode;
    }
}
