/*
 * Supplies one shared provider instance, made when Holder is first used, whose get returns a Clock
 * reading SystemClock.elapsedRealtime.
 */
package clock;

import android.os.SystemClock;

/**
 * Provides the clock of milliseconds since boot.
 */
public final class UptimeClockProvider implements deps.DependencyProvider {
	public static final class Holder {
		public static final UptimeClockProvider instance = new UptimeClockProvider();
	}
	
	@Override
	public Object get() {
		return (Clock) SystemClock::elapsedRealtime;
	}
}
