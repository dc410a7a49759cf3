/*
 * An empty final class, passed to AdComponent as its coreModule.
 */
package base;

public final class CoreModule {
}
