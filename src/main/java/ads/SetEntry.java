/*
 * An empty final class; it carries no fields or behavior.
 */
package ads;

public final class SetEntry {
}
