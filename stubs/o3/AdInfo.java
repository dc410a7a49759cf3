// Stand-in for the Google Mobile Ads SDK (ResponseInfo): the stand-in has no response details.
package o3;

public final class AdInfo {
}
