/*
 * Writes the settings' minimum fetch interval into the remote-config preferences, committing it
 * synchronously.
 */
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

/** Stand-in: stores the settings' minimum fetch interval where the fetch reads it. */
public final class SetConfigSettingsCall implements Callable<Void> {
    private final FirebaseRemoteConfig config;
    private final FirebaseRemoteConfigSettings settings;

    public SetConfigSettingsCall(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.fetchHandler.frcMetadata.preferences.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
