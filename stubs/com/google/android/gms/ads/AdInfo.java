// Stand-in for the Google Mobile Ads SDK (ResponseInfo): the stand-in has no response details.
package com.google.android.gms.ads;

public final class AdInfo {
}
