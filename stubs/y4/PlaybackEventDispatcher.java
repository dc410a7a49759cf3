// Stand-in for the media player inside the Google Mobile Ads SDK: a listener taking load events.
package y4;

public interface PlaybackEventDispatcher extends PlaybackListener {
    void dispatch(int windowIndex, PeriodKey period, LoadEvent event, LoadData data);
}
