// Stand-in for the Google Mobile Ads SDK: a native loader's settings (none in the stand-in).
package com.google.android.gms.internal.ads;

public final class LoaderParams {
}
