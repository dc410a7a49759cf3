/*
 * Declares no members; EventRuntime holds one as its initializer.
 */
package jobs;

public interface WorkInitializer {
}
