package y4;

/** Stand-in: the flags that move initialisation to the executors of x20. */
public final class fm {
    public static final vk.Flag a = new vk.Flag(false);
    public static final vk.Flag b = new vk.Flag(false);
}
