package settings;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The settings cache shared by all lookups, filled from the settings provider of another app.
 */
public final class SettingsStore {
	public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");
	public static final AtomicBoolean invalidated = new AtomicBoolean();
	public static final HashMap booleanCache = new HashMap(), intCache = new HashMap(), longCache = new HashMap(), floatCache = new HashMap();
	public static final String[] prefixes = new String[0];
	public static HashMap values;
	public static Object version;
}
