/*
 * Tracks one binding for a key and passes its framework callbacks on to the registered clients.
 * bind sets state 3 and asks the tracker to bind. On success it queues message 1 on the manager's
 * handler after maxDelayMillis; on failure it returns to state 2 and unbinds. Each callback
 * cancels that message, records the binder and the component, forwards to every client, then sets
 * the state, all under the manager's connectionsByKey lock.
 */
package gms.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * One shared binding: the connection the tracker binds, passing its callbacks on to every client.
 * State 1 is connected, 2 unbound or disconnected, 3 binding.
 */
public final class ServiceConnectionState implements ServiceConnection {
    /**
     * Each client is keyed by itself, so adding the same client twice keeps a single entry.
     */
    public final HashMap<ClientServiceConnection, ClientServiceConnection> connections = new HashMap<>();
    public int state = 2;
    public boolean isBound;
    public IBinder binder;
    public ComponentName componentName;
    public final ConnectionKey key;
    public final ServiceConnectionManager manager;

    public ServiceConnectionState(ServiceConnectionManager manager, ConnectionKey key) {
        this.manager = manager;
        this.key = key;
    }

    // name is the client's name; the binding itself does not use it.
    public final void bind(String name, Executor executor) {
        this.state = 3;
        // The tracker is given this object, not a client, so the framework calls back here.
        // BIND_AUTO_CREATE starts the service if it is not running.
        this.isBound = this.manager.tracker.bindService(this.manager.context, this.key.getIntent(), this, Context.BIND_AUTO_CREATE, executor);
        if (this.isBound) {
            // Times the binding out (what 1) when no callback has come by then.
            this.manager.handler.sendMessageDelayed(this.manager.handler.obtainMessage(1, this.key), this.manager.maxDelayMillis);
        } else {
            this.state = 2;
            // Unbinding after a failed bind releases any connection the framework may still hold.
            this.manager.tracker.unbindService(this.manager.context, this);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (this.manager.connectionsByKey) {
            // Removing by what and key cancels only this key's timeout.
            this.manager.handler.removeMessages(1, this.key);
            this.binder = service;
            this.componentName = name;
            for (ClientServiceConnection connection : this.connections.values()) {
                connection.onServiceConnected(name, service);
            }
            // The state becomes 1 only after every client has been told.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this.manager.connectionsByKey) {
            this.manager.handler.removeMessages(1, this.key);
            this.binder = null;
            // The name is kept after a disconnect, while binder is cleared.
            this.componentName = name;
            for (ClientServiceConnection connection : this.connections.values()) {
                connection.onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }
}
