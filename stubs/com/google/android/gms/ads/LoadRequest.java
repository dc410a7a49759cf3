// Stand-in for the Google Mobile Ads SDK: the request an ad load is given.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.RequestParams;

public class LoadRequest {
    public final RequestParams params = new RequestParams();
}
