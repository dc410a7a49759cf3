// Stand-in for the media player inside the Google Mobile Ads SDK: where an event comes from.
package com.google.android.gms.internal.ads;

public final class EventSource {
    public final PeriodKey periodKey;

    public EventSource(PeriodKey periodKey) {
        this.periodKey = periodKey;
    }
}
