// Stand-in for the media player inside the Google Mobile Ads SDK: a player's listener.
package y4;

public interface PlaybackListener {
}
