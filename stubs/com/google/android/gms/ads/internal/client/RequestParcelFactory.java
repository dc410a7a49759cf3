// Stand-in for the Google Mobile Ads SDK: makes the request an ad manager loads.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class RequestParcelFactory {
    public static RequestParams create(Context context, RequestParams params) {
        return params;
    }
}
