// Stand-in for the Google Mobile Ads SDK: the shared ad factories.
package com.google.android.gms.ads.internal.client;

public final class AdsRegistry {
    public static final AdsRegistry instance = new AdsRegistry();

    public final ManagerFactory managerFactory = new ManagerFactory();
}
