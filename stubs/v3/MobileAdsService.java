// Stand-in for the Google Mobile Ads SDK: the ads service the loaders talk to.
package v3;

public final class MobileAdsService {
}
