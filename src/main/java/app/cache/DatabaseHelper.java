package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.io.File;

import db.sqlite.DatabaseConnection;

public interface DatabaseHelper extends Closeable {


    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    DatabaseConnection getConfiguration();

    void close();

    /**
     * Factory for {@link DatabaseHelper} instances.
     */
    interface DatabaseHelperFactory {
        /**
         * Creates a new DatabaseHelper instance.
         *
         * @param configuration The configuration to use while creating the DatabaseHelper instance.
         * @return The new {@link DatabaseHelper} instance.
         */
        DatabaseHelper create(DatabaseConfiguration configuration);
    }

    /**
     * Holds configuration options that are necessary to create a database connection.
     */
    final class DatabaseConfiguration {

        public final Context context;
        public final String name;
        public final Callback callback;
        /**
         * Whether the helper built from this configuration opens with write-ahead logging.
         */
        public final boolean writeAheadLogging;

        public DatabaseConfiguration(Context context, String name, Callback callback, boolean writeAheadLogging){
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.writeAheadLogging = writeAheadLogging;
        }

    }

    /**
     * Supplies the schema version and the upgrade hook for a database.
     */
    abstract class Callback {

        public final int version;

        /**
         * @param version The version of the database.
         */
        public Callback(int version) {
            this.version = version;
        }

        public abstract void onUpgrade(DatabaseConnection db, int oldVersion, int newVersion);

        /**
         * Deletes the database file at the given path unless the path is blank or in-memory.
         */
        public static void deleteDatabase(String path) {
            // In-memory and blank paths have no file, so nothing is deleted. A null path throws
            // here.
            if (path.equalsIgnoreCase(":memory:") || path.trim().length() == 0) {
                return;
            }
            // Delete failures are swallowed, so callers cannot tell whether the file is gone.
            try {
                SQLiteDatabase.deleteDatabase(new File(path));
            } catch (Exception ignored) {
            }
        }

    }
}
