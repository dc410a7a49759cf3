// Stand-in for the analytics (measurement) service: keeps each logged event with its app.
package i5;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import t4.WallClock;

public final class MeasurementService {
    final EventUtils utils = new EventUtils();
    final WallClock clock = new WallClock();
    public final List<Pair<EventParcel, String>> logged = new ArrayList<>();

    public EventUtils getUtils() {
        return utils;
    }

    public WallClock getClock() {
        return clock;
    }

    public void logEvent(EventParcel event, String app) {
        logged.add(Pair.create(event, app));
    }
}
