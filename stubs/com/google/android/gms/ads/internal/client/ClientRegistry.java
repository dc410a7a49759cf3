package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.InitFlags;

/** Stand-in for the ads client's registry; flags reads the SDK's flags. */
public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(InitFlags.Flag flag) {
            return flag.get();
        }
    }
}
