package v3;

import y4.vk;

/** Stand-in for the ads client's registry; c reads the SDK's flags. */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(vk.Flag flag) {
            return flag.d();
        }
    }
}
