package v3;

import java.util.ArrayList;

import t3.b_2;
import t3.c_2;

/** Stand-in: marks initialisation done and hands the status to every waiting listener. */
public final class s2_2 {
    private final t2_2 settings;

    public s2_2(t2_2 settings) {
        this.settings = settings;
    }

    public void a(b_2 status) {
        ArrayList<c_2> listeners;
        synchronized (settings.a) {
            settings.c = false;
            settings.d = true;
            listeners = new ArrayList<>(settings.b);
            settings.b.clear();
        }
        for (c_2 listener : listeners) {
            listener.a(status);
        }
    }
}
