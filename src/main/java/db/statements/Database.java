package db.statements;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.cache.DatabaseHelper;
import app.cache.OpenHelper;
import app.cache.Query;
import db.sqlite.DatabaseConnection;
import db.sqlite.Program;

/** Base of the app's databases: one SQLite file, opened through its helper with the subclass's schema. */
public abstract class Database {
    public DatabaseHelper helper;
    public boolean allowMainThreadQueries;
    /** The observed live queries; each runs again when a write transaction ends. */
    public final Set<LiveQuery<?>> liveQueries = new CopyOnWriteArraySet<>();

    /** The CREATE TABLE statements run when the database file is made. */
    public abstract String[] schema();

    public final void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may lock the UI.");
        }
    }

    /** Runs the query with its values bound. */
    public final Cursor query(Query query) {
        assertNotMainThread();
        return helper.getConfiguration().database.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(new Program(program));
            return new SQLiteCursor(driver, table, program);
        }, query.getValue(), null, null);
    }

    public final void beginTransaction() {
        assertNotMainThread();
        helper.getConfiguration().database.beginTransaction();
    }

    public final void setTransactionSuccessful() {
        helper.getConfiguration().database.setTransactionSuccessful();
    }

    /** Ends the transaction; once the outermost one ends, the live queries run again. */
    public final void endTransaction() {
        SQLiteDatabase db = helper.getConfiguration().database;
        db.endTransaction();
        if (!db.inTransaction()) {
            for (LiveQuery<?> live : liveQueries) live.refresh();
        }
    }

    /** Runs the work in a transaction that commits when it returns normally. */
    public final void runInTransaction(Runnable work) {
        beginTransaction();
        try {
            work.run();
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public static final class Builder {
        public final Context context;
        public final Class<? extends Database> type;
        public final String name;
        /** Without it, a new schema version drops the old tables instead of failing. */
        public boolean requireMigration = true;
        public boolean allowMainThreadQueries;

        public Builder(Context context, Class<? extends Database> type, String name) {
            this.context = context;
            this.type = type;
            this.name = name;
        }

        public Database build() {
            Database database;
            try {
                database = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + type, e);
            }
            database.allowMainThreadQueries = allowMainThreadQueries;
            String[] schema = database.schema();
            database.helper = new OpenHelper(new DatabaseHelper.DatabaseConfiguration(context, name, new DatabaseHelper.Callback(1) {
                @Override public void onUpgrade(DatabaseConnection db, int oldVersion, int newVersion) {
                    if (requireMigration) {
                        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " is required.");
                    }
                    Cursor tables = db.database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' AND name <> 'android_metadata'", null);
                    while (tables.moveToNext()) db.database.execSQL("DROP TABLE `" + tables.getString(0) + "`");
                    tables.close();
                    for (String sql : schema) db.database.execSQL(sql);
                }
            }, false), schema);
            return database;
        }
    }
}
