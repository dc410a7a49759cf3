/*
 * A fluent builder: each setter returns the builder, and build yields the component.
 */
package ads;

public interface AdComponentBuilder {
	AdComponentBuilder setScheduler(TaskScheduler scheduler);
	
	AdComponentBuilder setRequestFactory(RequestFactory requestFactory);
	
	AdComponent build();
}
