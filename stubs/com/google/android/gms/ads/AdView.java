// Stand-in for the Google Mobile Ads SDK (AdView): a plain banner, or no fill for an empty unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AdExecutors;

public final class AdView extends FrameLayout {
    AdSize size;
    String adUnitId;
    AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdExecutors.post(() -> {
            if (adUnitId.isEmpty()) {
                if (listener != null) listener.onAdFailedToLoad(LoadAdError.noFill());
                return;
            }
            // Builds a local text banner sized from size in dp, whereas the real AdView fetches ad
            // content over the network.
            TextView banner = new TextView(getContext());
            banner.setText("Ad: " + adUnitId);
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(0xFFFFE082);
            float dp = getResources().getDisplayMetrics().density;
            addView(banner, new LayoutParams((int) (size.width * dp), (int) (size.height * dp), Gravity.CENTER));
            if (listener != null) listener.onAdLoaded();
        });
    }
}
