// Stand-in for the Google Mobile Ads SDK's logger: writes to the Android log.
package app.ui;

import android.util.Log;

public final class AdLogger {
    public void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
