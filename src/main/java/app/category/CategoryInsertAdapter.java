/*
 * Supplies the insert statement for CategoryTable and binds a CategoryEntity's five fields to its
 * placeholders, using NULL for absent strings.
 */
package app.category;

import com.garmenex.android.alexa.voiceassistant.roomdb.category.CategoryDatabase;

import db.statements.InsertAdapter;

import db.sqlite.Statement;

public final class CategoryInsertAdapter extends InsertAdapter {

    public CategoryInsertAdapter(CategoryDatabase database) {
        super(database);
    }

    @Override public final String createQuery()  {
        // nullif turns an id of 0 into NULL, and OR ABORT makes a constraint conflict abort this
        // statement.
        return "INSERT OR ABORT INTO `CategoryTable`(`Id`,`name`,`display_name`,`image`,`command`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override public final void bind(Statement state, Object obj) {
        CategoryEntity entity = (CategoryEntity) obj;
        state.bindLong(1,entity.id);
        if (entity.name == null) {
            state.bindNull(2);
        } else {
            // bindString takes the value before the index, the reverse of bindLong and bindNull.
            state.bindString(entity.name,2);
        }
        if (entity.displayName == null) {
            state.bindNull(3);
        } else {
            state.bindString(entity.displayName,3);
        }
        if (entity.image == null) {
            state.bindNull(4);
        } else {
            state.bindString(entity.image,4);
        }
        if (entity.command == null) {
            state.bindNull(5);
        } else {
            state.bindString(entity.command,5);
        }
    }
}
