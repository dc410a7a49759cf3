/*
 * Keeps one ServiceConnectionState per ConnectionKey so that several clients share a single
 * service binding. bindService adds a client to an existing record, or creates a record and binds
 * it. Releases and disconnect reports arrive as messages that ConnectionHandlerCallback handles on
 * the given looper, all under the connectionsByKey lock.
 */
package gms.connection;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

import gms.handler.ConnectionHandler;
import gms.tracking.TrackerInstance;

public final class ServiceConnectionManager extends ConnectionTrackerBase {
    /**
     * Raw map from ConnectionKey to ServiceConnectionState, and also the monitor that every reader
     * and writer synchronizes on.
     */
    public final HashMap connectionsByKey = new HashMap<>();
    public final Context context;
    public volatile ConnectionHandler handler;
    public final long maxDelayMillis;
    public final TrackerInstance tracker;
    public final long reconnectDelayMillis;

    public volatile Executor executor;

    @Override
    public final boolean bindService(ConnectionKey connectionKey, ClientServiceConnection connection, String name, Executor executor) {
        synchronized (this.connectionsByKey) {
            ServiceConnectionState serviceConnectionState = (ServiceConnectionState) this.connectionsByKey.get(connectionKey);
            // A null executor falls back to the manager's own, which the constructor sets to null.
            if (executor == null) {
                executor = this.executor;
            }
            if (serviceConnectionState == null) {
                serviceConnectionState = new ServiceConnectionState(this, connectionKey);
                serviceConnectionState.connections.put(connection, connection);
                serviceConnectionState.bind(name, executor);
                this.connectionsByKey.put(connectionKey, serviceConnectionState);
            } else {
                // Cancels any pending release (what 0), so a record whose last client just left is
                // reused rather than unbound.
                this.handler.removeMessages(0, connectionKey);
                // Adding the same connection object twice is rejected; each client needs its own
                // connection instance.
                if (serviceConnectionState.connections.containsKey(connection)) {
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + connectionKey.toString());
                }
                serviceConnectionState.connections.put(connection, connection);
                int i = serviceConnectionState.state;
                // In state 1 the new client receives the stored componentName and binder at once;
                // in state 2 the record binds again; any other state only adds the client.
                if (i == 1) {
                    connection.onServiceConnected(serviceConnectionState.componentName, serviceConnectionState.binder);
                } else if (i == 2) {
                    serviceConnectionState.bind(name, executor);
                }
            }
            // Reports whether the shared record is bound after this call, not whether this client
            // has been connected.
            return serviceConnectionState.isBound;
        }
    }

    public ServiceConnectionManager(Context context, Looper looper) {
        ConnectionHandlerCallback connectionHandlerCallback = new ConnectionHandlerCallback(this);
        // The application context is kept so the manager does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.handler = new ConnectionHandler(looper, connectionHandlerCallback);
        this.tracker = TrackerInstance.getInstance();
        // Both delays are in milliseconds: 5 seconds and 5 minutes.
        this.reconnectDelayMillis = 5000L;
        this.maxDelayMillis = 300000L;
        this.executor = null;
    }

}
