// Stand-in for the media player inside the Google Mobile Ads SDK: a media source's listener.
package com.google.android.gms.internal.ads;

public interface MediaEventListener {
    void onEvent(int windowIndex, PeriodKey period, LoadEvent event, LoadData data);
}
