/*
 * An empty interface; AdComponentBuilder.setScheduler supplies one to the component.
 */
package ads;

public interface TaskScheduler {
}
