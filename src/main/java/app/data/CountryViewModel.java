/*
 * Exposes the stored spoken queries from the shared SPEECH_QUERIES database: getAll wraps a
 * text-only read of SpeechTable, ordered by Id, in a LiveQuery, and InsertTask writes a batch of
 * queries in one runInTransaction call off the main thread.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import app.cache.NamedValue;
import db.statements.LiveQuery;

/** The spoken queries the voice screen lists. */
public final class CountryViewModel {
    public SpeechDao dao;

    public CountryViewModel(Context context) {
        dao = SpeechDatabase.get(context).speechDao;
    }

    /** All stored queries, oldest first. */
    public LiveData<List<SpeechQuery>> getAll() {
        return new LiveQuery<>(dao.database, () -> {
            // Only text is selected, so it is column 0; the SQL has no placeholder, so nothing is
            // bound.
            Cursor cursor = dao.database.query(new NamedValue("SELECT text FROM SpeechTable ORDER BY Id"));
            try {
                List<SpeechQuery> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    SpeechQuery query = new SpeechQuery();
                    query.text = cursor.getString(0);
                    list.add(query);
                }
                return list;
            } finally {
                // Closed in finally so that a failing read still releases the cursor.
                cursor.close();
            }
        });
    }

    public static final class InsertTask extends AsyncTask<SpeechQuery, Void, Void> {
        public SpeechDao dao;

        public InsertTask(SpeechDao dao) {
            this.dao = dao;
        }

        @Override protected Void doInBackground(SpeechQuery... params) {
            dao.database.runInTransaction(() -> {
                for (SpeechQuery query : params) dao.insertAdapter.insert(query);
            });
            return null;
        }
    }
}
