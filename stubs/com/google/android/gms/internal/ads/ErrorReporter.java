// Stand-in for the Google Mobile Ads SDK: reports a failed call (here, to the log).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ErrorReporter {
    public static ErrorReporter forContext(Context context) {
        return new ErrorReporter();
    }

    public void report(String where, Throwable error) {
        AdLog.error(where, error);
    }
}
