package k3;

import java.util.HashMap;
import java.util.Map;

import a3.c_2;

/** The event store's dropped-event counts, by log source and reason. */
public final class s_2 {
    public static final c_2 t = new c_2("proto");
    public final Map<String, Long> dropped = new HashMap<>();

    public synchronized void c(int count, g3.c_2.a_2 reason, String logSource) {
        dropped.merge(logSource + "/" + reason, (long) count, Long::sum);
    }

    /** Starts the counts afresh once they were reported. */
    public synchronized void b() {
        dropped.clear();
    }

    /** A step run over a query's cursor. */
    public interface a_2 {
        Object apply(Object obj);
    }
}
