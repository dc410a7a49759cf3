package settings;

import android.database.ContentObserver;

/**
 * Marks the settings cache invalid when the provider reports a change.
 */
public final class SettingsObserver extends ContentObserver {
	public SettingsObserver() {
		super(null);
	}
	
	@Override
	public void onChange(boolean selfChange) {
		SettingsStore.invalidated.set(true);
	}
}
