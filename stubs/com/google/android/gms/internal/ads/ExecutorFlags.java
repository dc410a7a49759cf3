package com.google.android.gms.internal.ads;

/** Stand-in: the flags that move initialisation to the executors of InitExecutors. */
public final class ExecutorFlags {
    public static final InitFlags.Flag useThreadPool = new InitFlags.Flag(false);
    public static final InitFlags.Flag useSerialExecutor = new InitFlags.Flag(false);
}
