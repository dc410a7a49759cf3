/*
 * An empty final class with no fields or methods.
 */
package modules;

public final class ConfigModule {
}
