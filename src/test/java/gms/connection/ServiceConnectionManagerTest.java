/*
 * Robolectric tests of ServiceConnectionManager. Clients bound under equal ConnectionKeys share
 * one Android binding, and a second bind of the same client is refused. Handler messages 0 and 1
 * release an idle binding and disconnect one that never connected. Each test reads the manager's
 * per-key state directly and injects messages synchronously.
 */
package gms.connection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ServiceConnectionManagerTest {
    /**
     * Records the last component and binder it was given, so a test can see each callback. A
     * disconnect clears the binder but keeps the name.
     */
    static class Client implements ClientServiceConnection {
        ComponentName name;
        IBinder binder;
        public void onServiceConnected(ComponentName n, IBinder b) { name = n; binder = b; }
        public void onServiceDisconnected(ComponentName n) { name = n; binder = null; }
    }

    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication shadowApp = shadowOf(app);
    ServiceConnectionManager manager = new ServiceConnectionManager(app, Looper.getMainLooper());
    ConnectionKey key = new ConnectionKey("svc.START", "svc");
    Client first = new Client(), second = new Client();

    /**
     * Reads the manager's entry for key. It is null once the binding has been released.
     */
    ServiceConnectionState state() { return (ServiceConnectionState) manager.connectionsByKey.get(key); }

    /**
     * Delivers the message at once through dispatchMessage, skipping the queue, with key as its
     * object.
     */
    void send(int what) { manager.handler.dispatchMessage(manager.handler.obtainMessage(what, key)); }

    @Test
    public void clientsOfOneKeyShareOneBindingThatIsReleasedWhenIdle() {
        ComponentName component = new ComponentName("svc", "svc.Service");
        IBinder service = new Binder();
        shadowApp.setComponentNameAndServiceForBindService(component, service);
        assertTrue(manager.bindService(key, first, "first", null));
        // The shadow posts the connection callback, so first sees the binder only after the main
        // looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(service, first.binder);
        // A new but equal key joins the existing binding. Second gets the binder at once, without
        // idling, and no second binding reaches the shadow.
        assertTrue(manager.bindService(new ConnectionKey("svc.START", "svc"), second, "second", null));
        assertSame(service, second.binder);
        assertEquals(1, shadowApp.getBoundServiceConnections().size());
        // Binding second again under the same key is rejected.
        assertThrows(IllegalStateException.class, () -> manager.bindService(key, second, "second", null));

        // Message 0 leaves a binding alone while it still has clients.
        send(0);
        assertTrue(state().isBound);
        assertTrue(shadowApp.getUnboundServiceConnections().isEmpty());
        ServiceConnectionState state = state();
        // Emptying the client list makes the next message 0 drop the entry and set state 2. It
        // also unbinds the state object itself, which is the ServiceConnection handed to Android.
        state.connections.clear();
        send(0);
        assertNull(state());
        assertEquals(2, state.state);
        assertEquals(state, shadowApp.getUnboundServiceConnections().get(0));
    }

    @Test
    public void timeoutDisconnectsAStuckBindingWithAPlaceholderComponent() {
        // No service is registered with the shadow, so this binding never connects and stays at
        // state 3.
        manager.bindService(key, first, "first", null);
        assertEquals(3, state().state);
        // Message 1 on an unconnected binding sets state 2. It tells each client it disconnected,
        // naming the package with class "unknown".
        send(1);
        assertEquals(2, state().state);
        assertEquals(new ComponentName("svc", "unknown"), first.name);
        // A settled binding is left alone.
        state().state = 1;
        // Clearing the name shows whether message 1 calls the client again.
        first.name = null;
        send(1);
        assertNull(first.name);
    }
}
