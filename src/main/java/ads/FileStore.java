/*
 * An empty final class; it declares no state or behavior.
 */
package ads;

public final class FileStore {
}
