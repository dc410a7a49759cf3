/*
 * A time source whose getTime units depend on the implementation given.
 */
package clock;

public interface Clock {
	long getTime();
}
