package db.statements;

import android.content.Context;

public final class Databases {
    /** A builder of the database of the given class, stored in the named file. */
    public static Database.Builder builder(Context context, Class<? extends Database> type, String name) {
        return new Database.Builder(context, type, name);
    }
}
