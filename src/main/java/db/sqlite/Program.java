package db.sqlite;

import android.database.sqlite.SQLiteProgram;

/** A compiled statement or query of SQLite; its ? placeholders are bound by 1-based index. */
public class Program {
    public final SQLiteProgram program;

    public Program(SQLiteProgram program) {
        this.program = program;
    }

    public final void bindLong(int index, long value) { program.bindLong(index, value); }
    public final void bindDouble(double value, int index) { program.bindDouble(index, value); }
    public final void bindString(String value, int index) { program.bindString(index, value); }
    public final void bindBlob(int index, byte[] value) { program.bindBlob(index, value); }
    public final void bindNull(int index) { program.bindNull(index); }
}
