package gms.connection;

import android.os.Looper;

public final class Checks {
    // Returns the reference, refusing null.
    public static <T> T validate(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    // Refuses a call from any thread but the main one.
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
