// Stand-in for the Google Mobile Ads SDK: the ad managers' factory.
package com.google.android.gms.ads.internal.client;

public final class ManagerFactory {
}
