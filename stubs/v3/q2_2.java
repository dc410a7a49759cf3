package v3;

import android.content.Context;

/** Stand-in: starts mobile ads on the other executor's thread, as p2_2 does. */
public final class q2_2 extends p2_2 {

    public q2_2(t2_2 settings, Context context) {
        super(settings, context);
    }
}
