package j3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import a8.f_2;

/** Stand-in: activates the fetched remote config. */
public final class h_2 implements SuccessContinuation<Void, Boolean> {
    private final f_2 config;

    public h_2(f_2 config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return config.activate();
    }
}
