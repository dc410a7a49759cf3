/*
 * Reads CommandTable for the command screens and runs its inserts: the two list getters wrap read
 * in a LiveQuery over the shared COMMANDS database, isUnselected calls read directly on the
 * calling thread, and InsertTask writes a batch off the main thread. read binds at most one
 * string, walks the cursor building a CommandEntity per row by column name, and closes the cursor
 * and recycles the bound values in every case.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import db.statements.BindValues;
import db.statements.LiveQuery;

public final class CommandRepository {
    public CommandDao commandDao;

    public CommandRepository(Context context) {
        commandDao = CommandDatabase.get(context).commandDao;
    }

    /** One category's commands in stored order. */
    public LiveData<List<CommandEntity>> getByCategory(String category) {
        // Nothing is read here; the lambda holds the query for LiveQuery to run, and the category
        // is bound rather than spliced into the SQL.
        return new LiveQuery<>(commandDao.database, () -> read("SELECT * FROM CommandTable WHERE category = ? ORDER BY Id", category));
    }

    /** The favorites: the commands whose flag is set. */
    public LiveData<List<CommandEntity>> getFavorites() {
        // A null argument makes read bind nothing, since this SQL has no placeholder.
        return new LiveQuery<>(commandDao.database, () -> read("SELECT * FROM CommandTable WHERE selected = 1 ORDER BY Id", null));
    }

    /** True when the command is stored with its flag cleared. */
    public boolean isUnselected(String command) {
        // A command missing from the table gives false, the same as one stored with its flag set.
        return !read("SELECT * FROM CommandTable WHERE command = ? AND selected = 0", command).isEmpty();
    }

    /** The rows the query finds; a non-null argument is bound to its one placeholder. */
    public List<CommandEntity> read(String sql, String argument) {
        // The count is the number of placeholders: getFavorites passes null, giving 0; the other
        // callers pass a string, giving 1.
        BindValues values = BindValues.obtain(sql, argument == null ? 0 : 1);
        if (argument != null) values.bindString(argument, 1);
        Cursor cursor = commandDao.database.query(values);
        try {
            // Sized from the row count so the list need not grow while it fills.
            List<CommandEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CommandEntity entity = new CommandEntity();
                entity.category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
                entity.command = cursor.getString(cursor.getColumnIndexOrThrow("command"));
                entity.selected = cursor.getInt(cursor.getColumnIndexOrThrow("selected"));
                list.add(entity);
            }
            return list;
        } finally {
            // The finally block runs on return and when getColumnIndexOrThrow throws alike, so the
            // cursor and the bound values are released either way.
            cursor.close();
            values.recycle();
        }
    }

    public static final class InsertTask extends AsyncTask<CommandEntity, Void, Void> {
        public CommandDao dao;

        public InsertTask(CommandDao dao) {
            this.dao = dao;
        }

        @Override protected Void doInBackground(CommandEntity... params) {
            // The whole batch goes through one runInTransaction call rather than one per entity.
            dao.database.runInTransaction(() -> {
                for (CommandEntity entity : params) dao.insertAdapter.insert(entity);
            });
            return null;
        }
    }
}
