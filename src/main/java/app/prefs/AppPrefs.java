package app.prefs;

import android.content.SharedPreferences;

/**
 * The app's preferences, set up once in the Application's onCreate.
 */
public final class AppPrefs {
    public static SharedPreferences preferences;
}
