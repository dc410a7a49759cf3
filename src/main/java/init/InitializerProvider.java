/*
 * Extends DependencyProvider without adding members, so get returns Object.
 */
package init;

public interface InitializerProvider extends deps.DependencyProvider {
}
