package db.statements;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.function.Supplier;

/** LiveData of one query: run when observed and again after each write transaction of its database. */
public final class LiveQuery<T> extends LiveData<T> implements Runnable {
    public final Database database;
    public final Supplier<T> query;

    public LiveQuery(Database database, Supplier<T> query) {
        this.database = database;
        this.query = query;
    }

    @Override protected void onActive() {
        database.liveQueries.add(this);
        refresh();
    }

    @Override protected void onInactive() {
        database.liveQueries.remove(this);
    }

    /** Queries on AsyncTask's serial executor, so results are posted in the order of the writes. */
    public final void refresh() {
        AsyncTask.execute(this);
    }

    @Override public final void run() {
        postValue(query.get());
    }
}
