package y4;

import android.util.Log;

/** Stand-in for the ads SDK's debug log. */
public final class f30 {
    public static void b(String message) {
        Log.d("Ads", message);
    }
}
