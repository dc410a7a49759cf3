/*
 * Declares no members; EventRuntime holds one as its scheduler.
 */
package scheduling;

public interface Scheduler {
}
