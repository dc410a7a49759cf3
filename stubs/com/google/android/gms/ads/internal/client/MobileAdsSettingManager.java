package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.AdapterCreator;

/**
 * Stand-in for the mobile-ads settings manager: initialisation builds each adapter's status and
 * reports it to the waiting listeners.
 */
public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;
    public final Object stateLock = new Object();
    /** Listeners waiting for initialisation. */
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    /** Initialising, initialised. */
    public boolean initializing;
    public boolean initialized;
    public final Object managerLock = new Object();
    public Manager manager;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public void createManager(Context context) {
        if (manager == null) {
            manager = new Manager();
        }
    }

    public InitializationStatus getInitializationStatus() {
        if (manager == null || manager.status == null) {
            throw new IllegalStateException("MobileAds.initialize() must be called prior to getting initialization status.");
        }
        return manager.status;
    }

    public void initialize(Context context) {
        manager.initialize();
    }

    /** The SDK side: told where to report and which adapters to start. */
    public static final class Manager {
        InitializationCallback listener;
        AdapterCreator adapters;
        InitializationStatus status;
        final long created = SystemClock.uptimeMillis();

        public void setInitializationListener(InitializationCallback listener) throws RemoteException {
            this.listener = listener;
        }

        public void setAdapterCreator(AdapterCreator adapters) throws RemoteException {
            this.adapters = adapters;
        }

        void initialize() {
            Map<String, AdapterStatus> statuses = new HashMap<>();
            for (String name : adapters.adapterClassNames()) {
                // Every listed adapter is reported "Ready", with latency counted from the
                // Manager's creation. The real SDK reports each adapter's own start-up time and
                // may report one as not ready.
                statuses.put(name, new AdapterStatus("Ready", (int) (SystemClock.uptimeMillis() - created)));
            }
            status = new InitializationStatus(statuses);
            listener.onInitialized(status);
        }
    }
}
