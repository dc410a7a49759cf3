// Stand-in for the Google Mobile Ads SDK: the mediation adapters' factory (the stand-in has none).
package y4;

public final class AdapterFactory {
}
