// Stand-in for the Google Mobile Ads SDK: a native loader's settings (none in the stand-in).
package y4;

public final class LoaderParams {
}
