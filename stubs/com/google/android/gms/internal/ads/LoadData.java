// Stand-in for the media player inside the Google Mobile Ads SDK: the data of a media load.
package com.google.android.gms.internal.ads;

public final class LoadData {
}
