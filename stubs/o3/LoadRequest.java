// Stand-in for the Google Mobile Ads SDK: the request an ad load is given.
package o3;

import v3.RequestParams;

public class LoadRequest {
    public final RequestParams params = new RequestParams();
}
