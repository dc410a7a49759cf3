package a8;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import e7.p_2;

/**
 * Stand-in for Firebase remote config: the fetch handler reads the local template, activate makes
 * the fetched values the active config, and a(key) answers from it ("" for a missing key).
 */
public final class f_2 {
    public final Executor b = p_2.INSTANCE;
    public final b_2 e;
    private Map<String, String> active = new HashMap<>();

    public f_2(Context context) {
        e = new b_2(context);
    }

    public String a(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    /** True when fetched values not yet active were made active. */
    public synchronized Task<Boolean> activate() {
        Map<String, String> fetched = e.e.values;
        if (fetched == null || fetched == active) {
            return Tasks.forResult(false);
        }
        active = fetched;
        return Tasks.forResult(true);
    }
}
