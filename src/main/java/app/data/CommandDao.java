/*
 * Builds, over one Database, the insert adapter and the reusable update statement that write
 * CommandTable; CommandRepository.InsertTask and UpdateSelectionTask run them inside the
 * database's transactions.
 */
package app.data;

import db.statements.Database;
import db.statements.InsertAdapter;
import db.statements.ReusableStatement;
import db.sqlite.Statement;

/** The statements that write the commands table. */
public final class CommandDao {
    public final Database database;
    public final InsertAdapter insertAdapter;
    /** Sets the flag (1) of a command, then its text (2). */
    public final ReusableStatement updateSelection;

    public CommandDao(Database database) {
        this.database = database;
        insertAdapter = new InsertAdapter(database) {
            @Override public String createQuery() {
                return "INSERT INTO `CommandTable`(`category`,`command`,`selected`) VALUES (?,?,?)";
            }

            @Override public void bind(Statement statement, Object obj) {
                CommandEntity entity = (CommandEntity) obj;
                // bindString takes the value first and the index second, while bindLong takes the
                // index first; indexes 1 to 3 follow the order of the column list in the INSERT.
                statement.bindString(entity.category, 1);
                statement.bindString(entity.command, 2);
                statement.bindLong(3, entity.selected);
            }
        };
        updateSelection = new ReusableStatement(database) {
            @Override public String createSql() {
                return "UPDATE `CommandTable` SET `selected` = ? WHERE `command` = ?";
            }
        };
    }
}
