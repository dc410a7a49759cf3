package gms.connection;

public final class Checks {
    // Returns the reference, refusing null.
    public static <T> T validate(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
