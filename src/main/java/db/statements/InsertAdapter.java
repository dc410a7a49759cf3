package db.statements;

import db.sqlite.Statement;

/** Inserts entities through one shared insert statement. */
public abstract class InsertAdapter extends ReusableStatement {

    public InsertAdapter(Database database) {
        super(database);
    }

    public abstract String createQuery();

    /** Binds the entity's fields to the statement's placeholders. */
    public abstract void bind(Statement statement, Object entity);

    @Override public final String createSql() {
        return createQuery();
    }

    public final void insert(Object entity) {
        Statement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
