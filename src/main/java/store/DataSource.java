/*
 * An interface that declares no methods or constants.
 */
package store;

public interface DataSource {
}
