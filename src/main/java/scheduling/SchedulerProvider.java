/*
 * Extends DependencyProvider without adding members, so get returns Object.
 */
package scheduling;

public interface SchedulerProvider extends deps.DependencyProvider {
}
