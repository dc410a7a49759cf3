package com.google.android.gms.internal.ads;

/** Stand-in for the adapter creator: the adapters that start with mobile ads. */
public final class AdapterCreator {
    public String[] adapterClassNames() {
        return new String[] {"com.google.android.gms.ads.MobileAds"};
    }
}
