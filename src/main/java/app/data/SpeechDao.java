/*
 * Builds, over one Database, the insert adapter and the reusable delete statement for SpeechTable;
 * CountryViewModel.InsertTask drives the adapter inside a transaction.
 */
package app.data;

import db.statements.Database;
import db.statements.InsertAdapter;
import db.statements.ReusableStatement;
import db.sqlite.Statement;

/** The statements that write the spoken queries table. */
public final class SpeechDao {
    public final Database database;
    public final InsertAdapter insertAdapter;
    /** Deletes the rows whose text is bound at 1. */
    public final ReusableStatement statements;

    public SpeechDao(Database database) {
        this.database = database;
        insertAdapter = new InsertAdapter(database) {
            @Override public String createQuery() {
                return "INSERT INTO `SpeechTable`(`text`) VALUES (?)";
            }

            @Override public void bind(Statement statement, Object obj) {
                String text = ((SpeechQuery) obj).text;
                // A null text is stored as SQL NULL, which the text column allows since it has no
                // NOT NULL constraint.
                if (text == null) statement.bindNull(1); else statement.bindString(text, 1);
            }
        };
        statements = new ReusableStatement(database) {
            @Override public String createSql() {
                return "DELETE FROM `SpeechTable` WHERE `text` = ?";
            }
        };
    }
}
