package modules;

/** A module with no state of its own; builders hand one in where a helper is expected. */
public final class HelperModule {
}
