package y4;

/** Stand-in for the adapter creator: the adapters that start with mobile ads. */
public final class gu {
    public String[] a() {
        return new String[] {"com.google.android.gms.ads.MobileAds"};
    }
}
