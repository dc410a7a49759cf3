package com.google.android.gms.ads.internal.client;

import java.util.ArrayList;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in: marks initialisation done and hands the status to every waiting listener. */
public final class InitializationCallback {
    private final MobileAdsSettingManager settings;

    public InitializationCallback(MobileAdsSettingManager settings) {
        this.settings = settings;
    }

    public void onInitialized(InitializationStatus status) {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (settings.stateLock) {
            settings.initializing = false;
            settings.initialized = true;
            listeners = new ArrayList<>(settings.listeners);
            settings.listeners.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
