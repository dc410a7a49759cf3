/*
 * Adapts SQLiteOpenHelper to a configuration's context, name, version and upgrade callback: a new
 * file gets each schema statement run in array order, an older version is handed to the callback
 * wrapped as a DatabaseConnection, and getConfiguration wraps the writable database the same way.
 */
package app.cache;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import db.sqlite.DatabaseConnection;

/** The project's open helper: makes the shipped schema when the database file is new. */
public final class OpenHelper extends SQLiteOpenHelper implements DatabaseHelper {
    public final DatabaseConfiguration configuration;
    public final String[] schema;

    public OpenHelper(DatabaseConfiguration configuration, String[] schema) {
        super(configuration.context, configuration.name, null, configuration.callback.version);
        this.configuration = configuration;
        this.schema = schema;
        setWriteAheadLoggingEnabled(configuration.writeAheadLogging);
    }

    @Override public void onCreate(SQLiteDatabase db) {
        for (String sql : schema) db.execSQL(sql);
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        configuration.callback.onUpgrade(new DatabaseConnection(db), oldVersion, newVersion);
    }

    @Override public DatabaseConnection getConfiguration() {
        // getWritableDatabase opens the file on its first call, and that is when onCreate or
        // onUpgrade runs.
        return new DatabaseConnection(getWritableDatabase());
    }
}
