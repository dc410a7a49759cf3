// Stand-in for the media player inside the Google Mobile Ads SDK: holds the player and its listener.
package com.google.android.gms.internal.ads;

public final class PlayerHolder {
    public final Player player = new Player();

    public static final class Player {
        public PlaybackListener listener;
    }
}
