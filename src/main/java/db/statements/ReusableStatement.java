package db.statements;

import java.util.concurrent.atomic.AtomicBoolean;

import db.statements.i_2;

public abstract class ReusableStatement {

    /**
     * True while the cached statement is handed out; acquire sets it and release clears it.
     */
    public final AtomicBoolean released = new AtomicBoolean(false);
    public final i_2 db;
    public volatile r1.e_2 statement;

    public abstract String createSql();

    public ReusableStatement(i_2 db) {
        this.db = db;
    }

    // Hands out the cached statement unless it is already in use; then compiles a fresh one
    public final r1.e_2 acquire() {
        db.a();
        // Only one caller holds the cached statement at a time; callers that lose the
        // compare-and-set get a freshly compiled statement instead.
        if (released.compareAndSet(false, true)) {
            if (statement == null) {
                String sql = createSql();
                i_2 src = db;
                src.a();
                src.b();
                r1.a_2 helper = (r1.a_2) src.c.C();
                statement = new r1.e_2(
                    helper.o.compileStatement(sql));
            }
            return statement;
        }
        String sql = createSql();
        i_2 src = db;
        src.a();
        src.b();
        r1.a_2 helper = (r1.a_2) src.c.C();
        return new r1.e_2(helper.o.compileStatement(sql));
    }

    public final void release(r1.e_2 s) {
        // Identity check, so releasing a fresh statement leaves the flag untouched.
        if (s == statement) {
            released.set(false);
        }
    }
}
