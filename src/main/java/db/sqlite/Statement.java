/*
 * Keeps the SQLiteStatement beside its Program base, so binds and runs reach the same object.
 * executeInsert gives the new row id, and executeUpdateDelete gives the count of rows changed.
 */
package db.sqlite;

import android.database.sqlite.SQLiteStatement;

/** A compiled insert, update or delete. */
public final class Statement extends Program {
    public final SQLiteStatement statement;

    public Statement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public final long executeInsert() { return statement.executeInsert(); }
    public final int executeUpdateDelete() { return statement.executeUpdateDelete(); }
}
