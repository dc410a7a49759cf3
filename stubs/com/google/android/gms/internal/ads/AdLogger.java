// Stand-in for the Google Mobile Ads SDK's logger: writes to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdLogger {
    public void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
