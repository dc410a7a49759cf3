// Stand-in for the Google Mobile Ads SDK: the full-screen ad size.
package v3;

public final class AdSizeParcel {
    public static AdSizeParcel create() {
        return new AdSizeParcel();
    }
}
