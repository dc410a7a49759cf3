package db.sqlite;

import android.database.sqlite.SQLiteDatabase;

/** The open, writable SQLite database of a helper. */
public final class DatabaseConnection {
    public final SQLiteDatabase database;

    public DatabaseConnection(SQLiteDatabase database) {
        this.database = database;
    }
}
