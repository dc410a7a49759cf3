// Stand-in for the Google Mobile Ads SDK: a request's parameters (none in the stand-in).
package v3;

public final class RequestParams {
}
