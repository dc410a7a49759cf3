/*
 * An empty interface; AdComponent keeps one in its appComponent field.
 */
package ads;

public interface AppComponent {
}
