// Stand-in for the Google Mobile Ads SDK: the source behind the fallback loader (it has no ads).
package v3;

public final class FallbackAdSource {
}
