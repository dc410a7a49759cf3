/*
 * Creates the shared category database on first use, then lets callers read all rows or insert one
 * row in a background task. Both paths cast the DAO to CategoryDaoImpl to use its database and
 * insert adapter directly.
 */
package app.category;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;

import com.garmenex.android.alexa.voiceassistant.roomdb.category.CategoryDatabase;

import java.util.ArrayList;

import db.statements.Database;
import db.statements.Databases;
import db.statements.BindValues;

public final class CategoryRepository {
    public CategoryDao dao;
    public CategoryRepository(Activity application) {
        // Lazily builds the shared database instance.
        if (CategoryDatabase.instance == null) {
            // Double-checked locking: the second null test stops two threads that both passed the
            // first test from building two databases.
            synchronized (CategoryDatabase.class) {
                if (CategoryDatabase.instance == null) {
                    Database.Builder builder = Databases.builder(application, CategoryDatabase.class, "MAIN_CATEGORY");
                    builder.requireMigration = false;
                    // Main-thread queries are allowed because getAll runs its query on the calling
                    // thread.
                    builder.allowMainThreadQueries = true;
                    CategoryDatabase.instance = (CategoryDatabase) builder.build();
                }
            }
        }
        dao = CategoryDatabase.instance.categoryDao();
    }

    public ArrayList<CategoryEntity> getAll(){
        CategoryDaoImpl daoImpl = (CategoryDaoImpl) dao;
        // Zero bind arguments, matching a query with no placeholders.
        BindValues statement = BindValues.obtain("select * from CategoryTable", 0);
        Cursor cursor = daoImpl.database.query(statement);
        ArrayList<CategoryEntity> list;
        try {
            // Each lookup throws if its column is absent, before any row is read.
            int idIndex = cursor.getColumnIndexOrThrow("Id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int displayNameIndex = cursor.getColumnIndexOrThrow("display_name");
            int imageIndex = cursor.getColumnIndexOrThrow("image");
            int commandIndex = cursor.getColumnIndexOrThrow("command");
            // The list is presized to the row count, and an empty table returns an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CategoryEntity entity = new CategoryEntity();
                entity.id = cursor.getInt(idIndex);
                entity.name = cursor.getString(nameIndex);
                entity.displayName = cursor.getString(displayNameIndex);
                entity.image = cursor.getString(imageIndex);
                entity.command = cursor.getString(commandIndex);
                list.add(entity);
            }
        } finally {
            // The cursor and statement are released even when a column lookup or read throws.
            cursor.close();
            statement.recycle();
        }
        return list;
    }
    public static final class InsertTask extends AsyncTask<CategoryEntity, Void, Void> {

        public CategoryDao callback;

        public InsertTask(CategoryDao callback) {
            this.callback = callback;
        }

        @Override public final Void doInBackground(CategoryEntity... params)  {
            // Only the first entity is inserted; a call with no entities throws
            // ArrayIndexOutOfBoundsException.
            CategoryEntity entity = params[0];
            CategoryDaoImpl daoImpl = (CategoryDaoImpl) callback;
            daoImpl.database.beginTransaction();
            try {
                daoImpl.insertAdapter.insert(entity);
                // Reached only if insert returns normally; otherwise endTransaction runs without
                // the success mark.
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
            }
            return null;
        }
    }

}
