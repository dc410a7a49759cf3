package gms.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Delivers the connection manager's delayed messages on its looper.
 */
public final class ConnectionHandler extends Handler {
    public ConnectionHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
