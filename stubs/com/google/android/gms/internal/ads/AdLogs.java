// Stand-in for the Google Mobile Ads SDK: the shared logger.
package com.google.android.gms.internal.ads;

public final class AdLogs {
    public static final AdLogger instance = new AdLogger();
}
