package deps;

/**
 * Hands out a dependency.
 */
public interface DependencyProvider {
	Object get();
}
