// Stand-in for the analytics (measurement) service: keeps each logged event with its app.
package com.google.android.gms.measurement.internal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Appends each logged event, paired with its app, to the public logged list and does nothing else
 * with it.
 */
public final class MeasurementService {
    final EventUtils utils = new EventUtils();
    final Clock clock = DefaultClock.getInstance();
    public final List<Pair<EventParcel, String>> logged = new ArrayList<>();

    public EventUtils getUtils() {
        return utils;
    }

    public Clock getClock() {
        return clock;
    }

    public void logEvent(EventParcel event, String app) {
        logged.add(Pair.create(event, app));
    }
}
