/*
 * Checks category storage under Robolectric. CategoryRepository inserts rows through its DAO and
 * reads them back, BindValues pools and binds query arguments, and ReusableStatement hands out one
 * cached compiled statement. DatabaseHelper.Callback deletes database files by path. Each test
 * begins with CategoryDatabase.instance nulled and the BindValues pool emptied, so the repository
 * builds a new database instance; close shuts its helper afterwards.
 */
package db.statements;

import static org.junit.Assert.*;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import com.garmenex.android.alexa.voiceassistant.roomdb.category.CategoryDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.cache.DatabaseHelper;
import app.cache.NamedValue;
import app.category.CategoryDaoImpl;
import app.category.CategoryEntity;
import app.category.CategoryRepository;
import db.sqlite.Statement;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    CategoryRepository repository;

    @Before public void open() {
        CategoryDatabase.instance = null;
        BindValues.POOL.clear();
        repository = new CategoryRepository(Robolectric.buildActivity(Activity.class).get());
    }

    @After public void close() {
        CategoryDatabase.instance.helper.close();
    }

    void insert(CategoryEntity entity) throws Exception {
        // Runs the insert as an AsyncTask and blocks on get() until the row is written.
        new CategoryRepository.InsertTask(repository.dao).execute(entity).get();
    }

    static CategoryEntity category(int id, String name) {
        CategoryEntity entity = new CategoryEntity();
        entity.id = id;
        entity.name = name;
        entity.image = name + ".png";
        return entity;
    }

    @Test public void categoriesInsertedAreReadBack() throws Exception {
        assertTrue(repository.getAll().isEmpty());
        // Id 0 is treated as unset, so the first row read back has id 1, while the explicit 7 is
        // kept.
        insert(category(0, "Favorite"));
        insert(category(7, "Music"));
        List<CategoryEntity> all = repository.getAll();
        assertEquals(2, all.size());
        assertEquals(1, all.get(0).id);
        assertEquals("Favorite", all.get(0).name);
        assertEquals("Favorite.png", all.get(0).image);
        // Columns the entity never set come back null.
        assertNull(all.get(0).displayName);
        assertNull(all.get(0).command);
        assertEquals(7, all.get(1).id);
    }

    @Test public void aConflictingIdFailsTheInsert() throws Exception {
        insert(category(7, "Music"));
        CategoryRepository.InsertTask task = new CategoryRepository.InsertTask(repository.dao);
        // doInBackground is called directly so that the SQLiteConstraintException reaches the
        // test; the existing row keeps its name.
        assertThrows(SQLiteConstraintException.class, () -> task.doInBackground(category(7, "News")));
        assertEquals("Music", repository.getAll().get(0).name);
    }

    @Test public void namedValueRunsAsAQuery() throws Exception {
        insert(category(0, "Favorite"));
        // NamedValue wraps plain SQL that has no arguments.
        Cursor cursor = CategoryDatabase.instance.query(new NamedValue("SELECT name FROM CategoryTable"));
        assertTrue(cursor.moveToFirst());
        assertEquals("Favorite", cursor.getString(0));
        cursor.close();
    }

    @Test public void bindValuesArePooledBySmallestFittingCapacity() {
        // Pools capacities 2, 4 and 8. A request for 3 then takes the smallest pooled capacity
        // that fits, 4, and removes it from the pool.
        for (int n : new int[]{2, 4, 8}) BindValues.obtain("", n).recycle();
        BindValues values = BindValues.obtain("SELECT ?", 3);
        assertEquals(4, values.capacity);
        assertEquals("SELECT ?", values.getValue());
        assertFalse(BindValues.POOL.containsKey(4));
        // After recycling sizes 1 to 16, the pool holds ten keys and the largest is 10, so
        // capacities above 10 are not kept.
        for (int n = 1; n <= 16; n++) new BindValues(n).recycle();
        assertEquals(10, BindValues.POOL.size());
        assertEquals(10, (int) BindValues.POOL.lastKey());
    }

    @Test public void bindValuesBindEachTypeIntoAStatement() {
        BindValues values = BindValues.obtain("SELECT ?, ?, ?, ?, ?", 5);
        values.bindLong(1, 42);
        // Array slots use the same 1-based index as the bind methods, so types[2] and doubles[2]
        // fill the second placeholder.
        values.types[2] = 3;
        values.doubles[2] = 1.5;
        // bindString takes the value before the index, the reverse of bindLong.
        values.bindString("s", 3);
        values.types[4] = 5;
        values.blobs[4] = new byte[]{7};
        values.bindNull(5);
        Cursor cursor = CategoryDatabase.instance.query(values);
        assertTrue(cursor.moveToFirst());
        assertEquals(Cursor.FIELD_TYPE_INTEGER, cursor.getType(0));
        assertEquals(42, cursor.getLong(0));
        assertEquals(1.5, cursor.getDouble(1), 0);
        assertEquals(Cursor.FIELD_TYPE_STRING, cursor.getType(2));
        assertEquals("s", cursor.getString(2));
        assertArrayEquals(new byte[]{7}, cursor.getBlob(3));
        assertEquals(Cursor.FIELD_TYPE_NULL, cursor.getType(4));
        cursor.close();
    }

    @Test public void reusableStatementHandsOutItsCachedOneOrAFreshOne() {
        ReusableStatement insert = ((CategoryDaoImpl) repository.dao).insertAdapter;
        // The first acquire returns the cached statement; while it is out, acquire builds a new
        // one. Releasing that new one does not replace the cache; only releasing the cached
        // statement makes it come back.
        Statement cached = insert.acquire();
        Statement fresh = insert.acquire();
        assertNotSame(cached, fresh);
        insert.release(fresh);
        assertNotSame(cached, insert.acquire());
        insert.release(cached);
        assertSame(cached, insert.acquire());
    }

    @Test public void deleteDatabaseDeletesFilesButNotMemoryOrBlankPaths() throws Exception {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("x");
        SQLiteDatabase.openOrCreateDatabase(file, null).close();
        // A real database file is deleted by path.
        DatabaseHelper.Callback.deleteDatabase(file.getPath());
        assertFalse(file.exists());
        // Files named ":MEMORY:" and " " are created in the working directory to show that
        // deleteDatabase leaves those paths alone.
        for (String path : new String[]{":MEMORY:", " "}) {
            File kept = new File(path);
            assertTrue(kept.createNewFile());
            try {
                DatabaseHelper.Callback.deleteDatabase(path);
                assertTrue(kept.exists());
            } finally {
                kept.delete();
            }
        }
    }
}
