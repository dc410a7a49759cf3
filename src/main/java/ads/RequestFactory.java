/*
 * An empty interface; AdComponentBuilder.setRequestFactory supplies one to the component.
 */
package ads;

public interface RequestFactory {
}
