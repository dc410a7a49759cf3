package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the ads SDK's debug log. */
public final class DebugLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
