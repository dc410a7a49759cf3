/*
 * Holds a country's flag and name; the second and third constructor values are discarded.
 */
package app.translator.ui;

public final class CountryEntry
{
	public String flag, name;
	public CountryEntry(String flag, String secondValue, String thirdValue, String name) {
		this.flag = flag;
		this.name = name;
	}
}
