package a8;

/** Stand-in for the remote-config settings: the minimum fetch interval in seconds. */
public final class k_2 {
    public final long a;

    public k_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public long a = com.google.firebase.remoteconfig.internal.b_2.i;
    }
}
