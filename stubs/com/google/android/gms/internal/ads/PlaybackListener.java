// Stand-in for the media player inside the Google Mobile Ads SDK: a player's listener.
package com.google.android.gms.internal.ads;

public interface PlaybackListener {
}
