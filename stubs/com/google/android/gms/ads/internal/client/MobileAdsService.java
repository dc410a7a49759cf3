// Stand-in for the Google Mobile Ads SDK: the ads service the loaders talk to.
package com.google.android.gms.ads.internal.client;

public final class MobileAdsService {
}
