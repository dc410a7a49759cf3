// Stand-in for the media player inside the Google Mobile Ads SDK: a listener taking load events.
package com.google.android.gms.internal.ads;

public interface PlaybackEventDispatcher extends PlaybackListener {
    void dispatch(int windowIndex, PeriodKey period, LoadEvent event, LoadData data);
}
