package v3;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import t3.a_2;
import t3.b_2;
import t3.c_2;
import y4.gu;

/**
 * Stand-in for the mobile-ads settings manager: initialisation builds each adapter's status and
 * reports it to the waiting listeners.
 */
public final class t2_2 {
    private static t2_2 instance;
    public final Object a = new Object();
    /** Listeners waiting for initialisation. */
    public final ArrayList<c_2> b = new ArrayList<>();
    /** Initialising, initialised. */
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Manager f;

    public static synchronized t2_2 c() {
        if (instance == null) {
            instance = new t2_2();
        }
        return instance;
    }

    public void a(Context context) {
        if (f == null) {
            f = new Manager();
        }
    }

    public b_2 b() {
        if (f == null || f.status == null) {
            throw new IllegalStateException("MobileAds.initialize() must be called prior to getting initialization status.");
        }
        return f.status;
    }

    public void e(Context context) {
        f.initialize();
    }

    /** The SDK side: told where to report and which adapters to start. */
    public static final class Manager {
        s2_2 listener;
        gu adapters;
        b_2 status;
        final long created = SystemClock.uptimeMillis();

        public void e3(s2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        public void k2(gu adapters) throws RemoteException {
            this.adapters = adapters;
        }

        void initialize() {
            Map<String, a_2> statuses = new HashMap<>();
            for (String name : adapters.a()) {
                statuses.put(name, new a_2("Ready", (int) (SystemClock.uptimeMillis() - created)));
            }
            status = new b_2(statuses);
            listener.a(status);
        }
    }
}
