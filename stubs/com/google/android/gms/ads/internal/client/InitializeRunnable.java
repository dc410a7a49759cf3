package com.google.android.gms.ads.internal.client;

import android.content.Context;

/** Stand-in: starts mobile ads on an executor's thread. */
public class InitializeRunnable implements Runnable {
    private final MobileAdsSettingManager settings;
    private final Context context;

    public InitializeRunnable(MobileAdsSettingManager settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (settings.managerLock) {
            settings.initialize(context);
        }
    }
}
