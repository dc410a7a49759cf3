/*
 * An eagerly created singleton for the whole process that routes binding and unbinding through the
 * Context it is given.
 */
package gms.tracking;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/**
 * Binds and unbinds services through the context, on the executor when one is given.
 */
public final class TrackerInstance {
    private static final TrackerInstance instance = new TrackerInstance();

    public static TrackerInstance getInstance() {
        return instance;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        // With no executor, the framework delivers the callbacks on the main thread; the overload
        // that takes an Executor runs them on that executor instead.
        return executor == null ? context.bindService(intent, connection, flags) : context.bindService(intent, flags, executor, connection);
    }

    public final void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
