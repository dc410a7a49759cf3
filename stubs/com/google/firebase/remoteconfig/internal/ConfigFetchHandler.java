package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import com.google.firebase.concurrent.DirectExecutor;

/**
 * Stand-in for the remote-config fetch handler. The server is replaced by a local template of
 * key=value lines whose path is the system property remoteconfig.template (default
 * stubs/remote_config.txt); a template that can't be read fails the fetch.
 */
public final class ConfigFetchHandler {
    public static final String TEMPLATE = "remoteconfig.template";
    /** Default minimum fetch interval: 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public final Executor executor = DirectExecutor.INSTANCE;
    public final Cache fetchedConfigsCache = new Cache();
    public final Metadata frcMetadata;
    public final Map<String, String> customHttpHeaders = new HashMap<>();

    public ConfigFetchHandler(Context context) {
        frcMetadata = new Metadata(context.getSharedPreferences("firebase_remote_config", Context.MODE_PRIVATE));
    }

    /** Keeps the cached values while younger than minimumInterval seconds, else reads the template. */
    public synchronized Task<Map<String, String>> fetchIfCacheExpiredAndNotThrottled(Task<Map<String, String>> cached, long minimumInterval) {
        long now = System.currentTimeMillis();
        if (cached.getResult() != null && now - fetchedConfigsCache.time < minimumInterval * 1000) {
            return cached;
        }
        Map<String, String> values = new HashMap<>();
        try (BufferedReader in = new BufferedReader(new FileReader(System.getProperty(TEMPLATE, "stubs/remote_config.txt")))) {
            for (String line; (line = in.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException failure) {
            return Tasks.forException(failure);
        }
        fetchedConfigsCache.values = values;
        fetchedConfigsCache.time = now;
        return Tasks.forResult(values);
    }

    /** The fetched values and when they were fetched. */
    public static final class Cache {
        public Map<String, String> values;
        long time;

        public Task<Map<String, String>> get() {
            return Tasks.forResult(values);
        }
    }

    /** Remote-config settings kept in preferences. */
    public static final class Metadata {
        public final SharedPreferences preferences;

        Metadata(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
