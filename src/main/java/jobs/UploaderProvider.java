/*
 * Extends DependencyProvider without adding members, so get returns Object.
 */
package jobs;

public interface UploaderProvider extends deps.DependencyProvider {
}
