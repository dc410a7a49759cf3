// Stand-in for the Google Mobile Ads SDK: an app-open ad manager's mode.
package v3;

public final class ModeParcel {
    public final int mode;

    public ModeParcel(int mode) {
        this.mode = mode;
    }
}
