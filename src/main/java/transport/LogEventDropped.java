package transport;

/** A dropped log event: why it was dropped. */
public final class LogEventDropped {
    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
