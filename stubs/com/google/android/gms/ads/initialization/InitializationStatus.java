package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Stand-in for the initialisation status: each adapter's status by class name. */
public final class InitializationStatus {
    private final Map<String, AdapterStatus> statuses;

    public InitializationStatus(Map<String, AdapterStatus> statuses) {
        this.statuses = statuses;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return statuses;
    }
}
