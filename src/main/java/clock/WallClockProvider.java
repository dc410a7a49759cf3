package clock;

/**
 * Provides the wall clock (milliseconds since the epoch).
 */
public final class WallClockProvider implements deps.DependencyProvider {
	public static final class Holder {
		public static final WallClockProvider instance = new WallClockProvider();
	}
	
	@Override
	public Object get() {
		return (Clock) System::currentTimeMillis;
	}
}
