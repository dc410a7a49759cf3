// Stand-in for the Google Mobile Ads SDK: a request's parameters (none in the stand-in).
package com.google.android.gms.ads.internal.client;

public final class RequestParams {
}
