/*
 * Gives one process-wide COMMANDS database, built on the first get from the application context so
 * no activity is kept, with CommandTable as its schema and a CommandDao made with it.
 */
package app.data;

import android.content.Context;

import db.statements.Database;
import db.statements.Databases;

/** The COMMANDS database: every category's commands and their favorite flags. */
public final class CommandDatabase extends Database {
    public static CommandDatabase instance;
    public final CommandDao commandDao = new CommandDao(this);

    /**
     * synchronized so that two threads making the first call build only one instance.
     */
    public static synchronized CommandDatabase get(Context context) {
        if (instance == null) {
            instance = (CommandDatabase) Databases.builder(context.getApplicationContext(), CommandDatabase.class, "COMMANDS").build();
        }
        return instance;
    }

    @Override public String[] schema() {
        return new String[]{"CREATE TABLE `CommandTable` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `command` TEXT, `selected` INTEGER NOT NULL)"};
    }
}
