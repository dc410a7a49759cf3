package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the SDK's flags; they keep their defaults here. */
public final class InitFlags {
    /** Initialise on a background thread. */
    public static final Flag initializeOnBackgroundThread = new Flag(false);

    /** The SDK loads its flag overrides here; the stand-in has none. */
    public static void load(Context context) {
    }

    public static final class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
