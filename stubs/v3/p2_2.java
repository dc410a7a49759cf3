package v3;

import android.content.Context;

/** Stand-in: starts mobile ads on an executor's thread. */
public class p2_2 implements Runnable {
    private final t2_2 settings;
    private final Context context;

    public p2_2(t2_2 settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (settings.e) {
            settings.e(context);
        }
    }
}
