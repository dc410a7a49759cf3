// Stand-in for the Google Mobile Ads SDK: its error log.
package com.google.android.gms.internal.ads;

public final class AdLog {
    public static void error(String message, Throwable error) {
        AdLogs.instance.error(message, error);
    }
}
