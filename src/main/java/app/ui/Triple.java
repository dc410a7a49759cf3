/*
 * Holds three values of any type in final fields; null is allowed for each.
 */
package app.ui;

public final class Triple {
	public final Object first, second, third;
	
	public Triple(Object first, Object second, Object third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}
}
