package transport;

import clock.Clock;
import jobs.Uploader;
import jobs.WorkInitializer;
import scheduling.Scheduler;

/**
 * What sending events needs: the clocks, the scheduler, the uploader and the work initializer.
 */
public final class EventRuntime {
	public final Clock wallClock, uptimeClock;
	public final Scheduler scheduler;
	public final Uploader uploader;
	public final WorkInitializer initializer;
	
	public EventRuntime(Clock wallClock, Clock uptimeClock, Scheduler scheduler, Uploader uploader, WorkInitializer initializer) {
		this.wallClock = wallClock;
		this.uptimeClock = uptimeClock;
		this.scheduler = scheduler;
		this.uploader = uploader;
		this.initializer = initializer;
	}
}
