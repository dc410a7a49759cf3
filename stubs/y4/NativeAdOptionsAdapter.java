// Stand-in for the Google Mobile Ads SDK: carries native ad options to the loader.
package y4;

import r3.NativeAdOptions;

public final class NativeAdOptionsAdapter {
    public final NativeAdOptions options;

    public NativeAdOptionsAdapter(NativeAdOptions options) {
        this.options = options;
    }
}
