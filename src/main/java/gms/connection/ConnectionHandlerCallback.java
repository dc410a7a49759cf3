/*
 * Runs on the manager's handler looper and handles two kinds of message, each keyed by a
 * ConnectionKey. A message with what 0 releases a connection record with no clients left,
 * unbinding it first if it is still bound. A message with what 1 reports a disconnect for a record
 * in state 3. Both branches lock connectionsByKey, the same monitor bindService holds, so a
 * release cannot interleave with a new bind for that key.
 */
package gms.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.internal.Preconditions;

import gms.handler.ConnectionHandler;
import gms.tracking.TrackerInstance;

public final class ConnectionHandlerCallback implements Handler.Callback {
    public final ServiceConnectionManager connectionManager;

    public ConnectionHandlerCallback(ServiceConnectionManager serviceConnectionManager) {
        this.connectionManager = serviceConnectionManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ServiceConnectionManager serviceConnectionManager;
        int i = message.what;
        // Returning false for any other what lets the Handler fall back to its own handleMessage.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            synchronized (this.connectionManager.connectionsByKey) {
                ConnectionKey key = (ConnectionKey) message.obj;
                ServiceConnectionManager serviceConnectionManager2 = this.connectionManager;
                ServiceConnectionState serviceConnectionState = (ServiceConnectionState) serviceConnectionManager2.connectionsByKey.get(key);
                // Only state 3 leads to a disconnect; a record that was removed or is in any other
                // state is left alone.
                if (serviceConnectionState != null && serviceConnectionState.state == 3) {
                    String valueOf = String.valueOf(key);
                    new Exception();
                    ComponentName componentName = serviceConnectionState.componentName;
                    if (componentName == null) {
                        componentName = null;
                    }
                    // When no component is known, a placeholder ComponentName built from the key's
                    // package and the class name "unknown" is passed on; checkNotNull throws if
                    // the key has no package name.
                    if (componentName == null) {
                        String str = key.packageName;
                        Preconditions.checkNotNull(str);
                        componentName = new ComponentName(str, "unknown");
                    }
                    serviceConnectionState.onServiceDisconnected(componentName);
                }
            }
            return true;
        }
        // what == 0: release a connection that no longer has any clients
        synchronized (this.connectionManager.connectionsByKey) {
            ConnectionKey key2 = (ConnectionKey) message.obj;
            ServiceConnectionManager serviceConnectionManager3 = this.connectionManager;
            ServiceConnectionState serviceConnectionState2 = (ServiceConnectionState) serviceConnectionManager3.connectionsByKey.get(key2);
            // A client that rebound after this message was posted makes connections non-empty, so
            // the record survives. bindService also drops pending what 0 messages for its key.
            if (serviceConnectionState2 != null && serviceConnectionState2.connections.isEmpty()) {
                if (serviceConnectionState2.isBound) {
                    ServiceConnectionManager serviceConnectionManager4 = serviceConnectionState2.manager;
                    ConnectionHandler connectionHandler = serviceConnectionManager4.handler;
                    ConnectionKey connectionKey = serviceConnectionState2.key;
                    // Pending what 1 messages for this key are removed before unbinding, so no
                    // disconnect report fires for a record being released.
                    connectionHandler.removeMessages(1, connectionKey);
                    serviceConnectionManager = serviceConnectionState2.manager;
                    TrackerInstance trackerInstance = serviceConnectionManager.tracker;
                    trackerInstance.unbindService(serviceConnectionManager.context, serviceConnectionState2);
                    // isBound false with state 2 marks the record unbound, which is the state in
                    // which bindService binds again.
                    serviceConnectionState2.isBound = false;
                    serviceConnectionState2.state = 2;
                }
                // The record is removed whether or not it was bound, so the next bindService for
                // this key creates a fresh one.
                this.connectionManager.connectionsByKey.remove(key2);
            }
        }
        return true;
    }
}
