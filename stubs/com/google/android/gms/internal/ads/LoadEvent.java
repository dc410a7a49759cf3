// Stand-in for the media player inside the Google Mobile Ads SDK: one media load event.
package com.google.android.gms.internal.ads;

public final class LoadEvent {
}
