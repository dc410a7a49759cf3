// Stand-in for the Google Mobile Ads SDK (NativeAd): a placeholder ad naming its unit id, with a
// plain icon and media picture.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
    final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static final class Image {
        public final Drawable drawable;

        Image(int color) {
            drawable = new ColorDrawable(color);
        }
    }

    public String getHeadline() {
        return "Ad: " + adUnitId;
    }

    public String getBody() {
        return "A placeholder ad of unit " + adUnitId;
    }

    public String getCallToAction() {
        return "Open " + adUnitId;
    }

    public Image getIcon() {
        return new Image(0xFF43A047);
    }

    public Image getMediaContent() {
        return new Image(0xFF90CAF9);
    }
}
