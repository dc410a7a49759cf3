package u6;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import a8.o;

/** Stand-in for the Firebase app: one default app whose components hold the remote config. */
public final class e_2 {
    private static e_2 instance;
    public final Components d = new Components();

    /** Sets up the default app once; later calls keep it. */
    public static synchronized e_2 f(Context context) {
        if (instance == null) {
            instance = new e_2();
            instance.d.types.put(o.class, new o(context.getApplicationContext()));
        }
        return instance;
    }

    public static synchronized e_2 b() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /** The real app checks here that it was not deleted; nothing deletes this one. */
    public void a() {
    }

    public static final class Components {
        final Map<Class<?>, Object> types = new HashMap<>();

        public Object a(Class<?> type) {
            return types.get(type);
        }
    }
}
