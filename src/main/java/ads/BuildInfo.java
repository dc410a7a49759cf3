/*
 * An empty final class; AdComponent stores one in its buildInfo field.
 */
package ads;

public final class BuildInfo {
}
