package scheduling;

import java.util.HashMap;
import java.util.Map;

import transport.LogEventDropped;

/** The event store's dropped-event counts, by log source and reason. */
public final class EventStore {
    public final Map<String, Long> dropped = new HashMap<>();

    public synchronized void recordLogEventDropped(int count, LogEventDropped.Reason reason, String logSource) {
        dropped.merge(logSource + "/" + reason, (long) count, Long::sum);
    }

    /** Starts the counts afresh once they were reported. */
    public synchronized void resetClientMetrics() {
        dropped.clear();
    }

    /** A step run over a query's cursor. */
    public interface Function {
        Object apply(Object obj);
    }
}
