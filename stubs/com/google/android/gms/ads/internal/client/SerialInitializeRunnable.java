package com.google.android.gms.ads.internal.client;

import android.content.Context;

/** Stand-in: starts mobile ads on the other executor's thread, as InitializeRunnable does. */
public final class SerialInitializeRunnable extends InitializeRunnable {

    public SerialInitializeRunnable(MobileAdsSettingManager settings, Context context) {
        super(settings, context);
    }
}
