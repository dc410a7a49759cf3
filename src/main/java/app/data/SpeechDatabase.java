/*
 * Gives one process-wide SPEECH_QUERIES database, built on the first get from the application
 * context, with SpeechTable as its schema and a SpeechDao made with it.
 */
package app.data;

import android.content.Context;

import db.statements.Database;
import db.statements.Databases;

/** The SPEECH_QUERIES database: the queries the voice screen stored. */
public final class SpeechDatabase extends Database {
    public static SpeechDatabase instance;
    public final SpeechDao speechDao = new SpeechDao(this);

    /**
     * synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized SpeechDatabase get(Context context) {
        if (instance == null) {
            instance = (SpeechDatabase) Databases.builder(context.getApplicationContext(), SpeechDatabase.class, "SPEECH_QUERIES").build();
        }
        return instance;
    }

    @Override public String[] schema() {
        return new String[]{"CREATE TABLE `SpeechTable` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT)"};
    }
}
