/*
 * Caches one compiled statement per instance and lends it to one caller at a time. The released
 * flag is true while the cached statement is taken. acquire claims the cached statement, or
 * compiles a throwaway one when it is already taken. release clears the flag only for the cached
 * statement, so callers must release what they acquire.
 */
package db.statements;

import java.util.concurrent.atomic.AtomicBoolean;

import db.sqlite.DatabaseConnection;
import db.sqlite.Statement;

public abstract class ReusableStatement {

    public final AtomicBoolean released = new AtomicBoolean(false);
    public final Database db;
    public volatile Statement statement;

    public abstract String createSql();

    public ReusableStatement(Database db) {
        this.db = db;
    }

    // Hands out the cached statement unless it is already in use; then compiles a fresh one
    public final Statement acquire() {
        db.assertNotMainThread();
        // The compare-and-set lets only one caller hold the cached statement at a time; the first
        // caller also compiles it lazily.
        if (released.compareAndSet(false, true)) {
            if (statement == null) {
                String sql = createSql();
                Database src = db;
                src.assertNotMainThread();
                DatabaseConnection helper = src.helper.getConfiguration();
                statement = new Statement(
                    helper.database.compileStatement(sql));
            }
            return statement;
        }
        String sql = createSql();
        Database src = db;
        src.assertNotMainThread();
        DatabaseConnection helper = src.helper.getConfiguration();
        return new Statement(helper.database.compileStatement(sql));
    }

    public final void release(Statement s) {
        if (s == statement) {
            released.set(false);
        }
    }
}
