// Stand-in for the analytics (measurement) service: builds events.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class EventUtils {
    public EventParcel createEvent(String name, Bundle params, String origin, long time, boolean checked) {
        return new EventParcel(name, new Bundle(params), origin, time);
    }
}
