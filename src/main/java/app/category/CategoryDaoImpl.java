/*
 * Holds the category database and an insert adapter built on it; CategoryRepository casts to this
 * class to reach both fields directly.
 */
package app.category;

import com.garmenex.android.alexa.voiceassistant.roomdb.category.CategoryDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import db.statements.Database;

public final class CategoryDaoImpl implements CategoryDao {
    public final Database database;

    public final CategoryInsertAdapter insertAdapter;

    public CategoryDaoImpl(CategoryDatabase database) {
        this.database = database;
        this.insertAdapter = new CategoryInsertAdapter(database);
        new AtomicBoolean(false);
    }

}
