package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

/** Stand-in for the Firebase app: one default app whose components hold the remote config. */
public final class FirebaseApp {
    private static FirebaseApp instance;
    public final Components componentRuntime = new Components();

    /** Sets up the default app once; later calls keep it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
            instance.componentRuntime.types.put(RemoteConfigComponent.class, new RemoteConfigComponent(context.getApplicationContext()));
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /** The real app checks here that it was not deleted; nothing deletes this one. */
    public void checkNotDeleted() {
    }

    public static final class Components {
        final Map<Class<?>, Object> types = new HashMap<>();

        public Object get(Class<?> type) {
            return types.get(type);
        }
    }
}
