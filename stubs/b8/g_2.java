package b8;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.Map;

/** Stand-in: the fetch step run after the cached values are read. */
public final class g_2 implements Continuation<Map<String, String>, Task<Map<String, String>>> {
    private final b_2 handler;
    private final long minimumInterval;

    /** The headers went with the request to the server; the local template takes none. */
    public g_2(b_2 handler, long minimumInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumInterval = minimumInterval;
    }

    @Override
    public Task<Map<String, String>> then(Task<Map<String, String>> cached) {
        return handler.a(cached, minimumInterval);
    }
}
