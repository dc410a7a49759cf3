// Stand-in for the Google Mobile Ads SDK (AdRequest): a plain request, no targeting.
package com.google.android.gms.ads;

public class AdRequest extends LoadRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
