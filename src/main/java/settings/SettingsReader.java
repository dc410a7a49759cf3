/*
 * Holds only the Context it was constructed with.
 */
package settings;

import android.content.Context;

public final class SettingsReader {
	public final Context context;
	
	public SettingsReader(Context context) {
		this.context = context;
	}
}
