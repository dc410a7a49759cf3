package a8;

import android.content.Context;

/** Stand-in for the remote-config component: hands out the default remote config. */
public final class o {
    private final Context context;
    private f_2 config;

    public o(Context context) {
        this.context = context;
    }

    public synchronized f_2 c() {
        if (config == null) {
            config = new f_2(context);
        }
        return config;
    }
}
