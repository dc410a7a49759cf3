package common;

public final class Checks {
	/** Throws IllegalStateException naming type when value is null. */
	public static <T> T requireSet(T value, Class<?> type) {
		if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
		return value;
	}
}
