// Stand-in for the Google Mobile Ads SDK: holds the ads service.
package v3;

public final class MobileAdsInitializer {
    public static final MobileAdsInitializer instance = new MobileAdsInitializer();

    public final MobileAdsService service = new MobileAdsService();
}
