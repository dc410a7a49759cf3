package j3;

import k3.s_2;

/** The event uploader: i is the store whose dropped-event counts it reports. */
public final class n_2 {
    public final s_2 i;

    public n_2(s_2 i) {
        this.i = i;
    }
}
