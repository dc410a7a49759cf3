/*
 * An empty interface; AdComponent keeps one as its parentComponent field.
 */
package ads;

public interface ParentComponent {
}
