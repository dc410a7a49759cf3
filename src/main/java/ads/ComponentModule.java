/*
 * An empty final class, passed first to AdComponent's constructor.
 */
package ads;

public final class ComponentModule {
}
