/*
 * Takes the update statement from the repository's CommandDao, binds the flag and the command,
 * runs it in a transaction on a background thread and hands the statement back.
 */
package app.data;

import android.os.AsyncTask;

import db.sqlite.Statement;

/** Stores a command's favorite flag: 1 selected, 0 not. */
public final class UpdateSelectionTask extends AsyncTask<Void, Void, Void> {
    public final CommandRepository repository;
    public final String command;
    public final int value;

    public UpdateSelectionTask(CommandRepository repository, String command, int value) {
        this.repository = repository;
        this.command = command;
        this.value = value;
    }

    @Override protected Void doInBackground(Void... params) {
        CommandDao dao = repository.commandDao;
        Statement statement = dao.updateSelection.acquire();
        try {
            // Index 1 is the SET value and 2 the WHERE command, so every row holding that command
            // text changes.
            statement.bindLong(1, value);
            statement.bindString(command, 2);
            dao.database.runInTransaction(statement::executeUpdateDelete);
        } finally {
            // Released in finally so that a failing bind or update still returns the statement.
            dao.updateSelection.release(statement);
        }
        return null;
    }
}
