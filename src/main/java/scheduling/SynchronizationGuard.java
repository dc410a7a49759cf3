package scheduling;

/** Runs work while holding the event store's guard. */
public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
