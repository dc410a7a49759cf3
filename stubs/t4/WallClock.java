// Stand-in for the analytics (measurement) service: its wall clock.
package t4;

public final class WallClock {
}
