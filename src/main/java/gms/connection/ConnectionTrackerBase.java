package gms.connection;

import java.util.concurrent.Executor;

/**
 * Binds clients to the service a key names.
 */
public abstract class ConnectionTrackerBase {
    public abstract boolean bindService(ConnectionKey connectionKey, ClientServiceConnection connection, String name, Executor executor);
}
