package ads;

/**
 * Turns 90 kHz stream times into microseconds.
 */
public final class TimeAdjuster {
	public long adjust(long time90kHz) {
		return time90kHz * 1000000L / 90000L;
	}
}
