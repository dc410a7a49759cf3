package gms.connection;

import android.content.ServiceConnection;

/**
 * A client of a shared binding: told when the binding connects and disconnects.
 */
public interface ClientServiceConnection extends ServiceConnection {
}
