package a3;

/** An event encoding, by name. */
public final class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }
}
