// Stand-in for the Google Mobile Ads SDK: the source behind the fallback loader (it has no ads).
package com.google.android.gms.ads.internal.client;

public final class FallbackAdSource {
}
