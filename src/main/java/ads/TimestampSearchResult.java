package ads;

/**
 * type: 0 target found at position, -1 the window starts past the target (timeUs is its first
 * time), -2 the window ends before it (timeUs is its last time, position the end of its last pack),
 * -3 no timestamp in the window.
 */
public final class TimestampSearchResult {
	public static final TimestampSearchResult noTimestampInRange = new TimestampSearchResult(-3, -9223372036854775807L, -1);
	public final int type;
	public final long timeUs, position;
	
	public TimestampSearchResult(int type, long timeUs, long position) {
		this.type = type;
		this.timeUs = timeUs;
		this.position = position;
	}
	
	public static TimestampSearchResult targetFound(long position) {
		return new TimestampSearchResult(0, -9223372036854775807L, position);
	}
}
