package wrapper;

/**
 * Carries an object across to a service.
 */
public final class ObjectHolder<T> {
	public final T value;
	
	public ObjectHolder(T value) {
		this.value = value;
	}
}
