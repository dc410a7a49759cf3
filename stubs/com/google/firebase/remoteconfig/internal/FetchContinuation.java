package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Map;

/** Stand-in: the fetch step run after the cached values are read. */
public final class FetchContinuation implements Continuation<Map<String, String>, Task<Map<String, String>>> {
    private final ConfigFetchHandler handler;
    private final long minimumInterval;

    /** The headers went with the request to the server; the local template takes none. */
    public FetchContinuation(ConfigFetchHandler handler, long minimumInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumInterval = minimumInterval;
    }

    @Override
    public Task<Map<String, String>> then(Task<Map<String, String>> cached) {
        return handler.fetchIfCacheExpiredAndNotThrottled(cached, minimumInterval);
    }
}
