// Stand-in for the Google Mobile Ads SDK: the flags' keys and their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.FlagRegistry;

public final class AdFlags {
    public static final String backgroundLoading = "gads:app_open_background_loading";

    public static void init(Context context) {
        FlagRegistry.instance.values.putIfAbsent(backgroundLoading, false);
    }
}
