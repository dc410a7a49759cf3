/*
 * Exposes AsyncTask's two shared executors.
 */
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's executors. */
public final class InitExecutors {
    public static final Executor threadPool = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor serial = AsyncTask.SERIAL_EXECUTOR;
}
