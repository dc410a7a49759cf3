package app.common;

/**
 * The shared instance readers make on first use.
 */
public final class Holder {
	public static Holder instance;
}
