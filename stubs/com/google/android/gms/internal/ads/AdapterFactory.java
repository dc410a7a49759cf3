// Stand-in for the Google Mobile Ads SDK: the mediation adapters' factory (the stand-in has none).
package com.google.android.gms.internal.ads;

public final class AdapterFactory {
}
