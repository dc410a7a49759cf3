// Stand-in for the Google Mobile Ads SDK: the ad managers' factory.
package v3;

public final class ManagerFactory {
}
