// Stand-in for the Google Mobile Ads SDK: holds the ads service.
package com.google.android.gms.ads.internal.client;

public final class MobileAdsInitializer {
    public static final MobileAdsInitializer instance = new MobileAdsInitializer();

    public final MobileAdsService service = new MobileAdsService();
}
