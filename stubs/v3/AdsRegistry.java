// Stand-in for the Google Mobile Ads SDK: the shared ad factories.
package v3;

public final class AdsRegistry {
    public static final AdsRegistry instance = new AdsRegistry();

    public final ManagerFactory managerFactory = new ManagerFactory();
}
