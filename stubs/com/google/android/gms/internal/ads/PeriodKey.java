// Stand-in for the media player inside the Google Mobile Ads SDK: the media period an event belongs to.
package com.google.android.gms.internal.ads;

public final class PeriodKey {
}
