/*
 * An empty final class declaring no fields or methods at all.
 */
package ads;

public final class SetAnnotations {
}
