package l3;

/** Runs work while holding the event store's guard. */
public interface b_2 {
    interface a_2 {
        Object b();
    }
}
