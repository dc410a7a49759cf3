package g3;

/** A dropped log event: why it was dropped. */
public final class c_2 {
    public enum a_2 {
        MAX_RETRIES_REACHED
    }
}
