/*
 * Turns a successful fetch's values into a completed task with no result.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/** Stand-in: ends a successful fetch with no result. */
public final class DropFetchResult implements SuccessContinuation<Map<String, String>, Void> {
    @Override
    public Task<Void> then(Map<String, String> fetched) {
        return Tasks.forResult(null);
    }
}
