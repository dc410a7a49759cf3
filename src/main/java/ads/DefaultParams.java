/*
 * An empty final class declaring no fields, constructors or methods.
 */
package ads;

public final class DefaultParams {
}
