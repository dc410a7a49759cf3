// Stand-in for the Google Mobile Ads SDK: the plain full-screen view of an interstitial or app-open
// ad. Closing it (its button, or dismissing the dialog) reports the ad dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAd {
    public FullScreenContentCallback callback;
    final String label;
    boolean shown;

    public FullScreenAd(String label) {
        this.label = label;
    }

    /** Shows once, and never on a finishing activity: otherwise the show fails. */
    public void show(Activity activity) {
        if (shown || activity.isFinishing()) {
            AdExecutors.post(() -> {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(4, "The ad can't be shown."));
            });
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        TextView text = new TextView(activity);
        text.setText(label);
        page.addView(close);
        page.addView(text);
        dialog.setContentView(page);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        AdExecutors.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
    }
}
