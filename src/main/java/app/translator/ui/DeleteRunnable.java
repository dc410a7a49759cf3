/*
 * Deletes one saved query on a background thread and then refreshes its row. It dismisses the
 * adapter's dialog, then runs the DAO's pooled statement inside a transaction with the row's text
 * bound as its only parameter. Finally it posts notifyItemChanged for that row to the UI thread.
 */
package app.translator.ui;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

import app.data.CountryViewModel;
import app.data.SpeechDao;
import app.data.SpeechQuery;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import db.sqlite.Statement;

public final class DeleteRunnable implements Runnable
{
	public final CountryListAdapter adapter;
	public final int position;

    public DeleteRunnable(CountryListAdapter adapter, int i) {
	    this.adapter = adapter;
	    this.position = i;
    }

    @Override
	public final void run() {
		CountryListAdapter adapter = this.adapter;
		int i = this.position;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		Dialog dialog = adapter.dialog;
		Intrinsics.checkNotNull(dialog);
		dialog.dismiss();
		CountryViewModel repository = adapter.repository;
		String text = null;
		// A null repository raises Kotlin's uninitialized-property exception named
		// traslatorListRepository.
		if (repository == null) {
			Intrinsics.throwUninitializedPropertyAccessException("traslatorListRepository");
			throw null;
		}
		// A null row leads to SQL NULL being bound as the parameter.
		SpeechQuery query = adapter.items.get(i);
		if (query != null) {
			text = query.text;
		}
		SpeechDao speechDao = (SpeechDao) repository.dao;
		// Through finally, the transaction is always ended and the statement returned to the pool,
		// even if the delete throws; setTransactionSuccessful is reached only when the update
		// succeeds.
		Statement statement = speechDao.statements.acquire();
		speechDao.database.beginTransaction();
		try {
			if (text == null) {
				statement.bindNull(1);
			} else {
				// Here the value comes first and the parameter index second.
				statement.bindString(text, 1);
			}
			statement.executeUpdateDelete();
			speechDao.database.setTransactionSuccessful();
		} finally {
			speechDao.database.endTransaction();
			speechDao.statements.release(statement);
		}
		// Builds the items without the first i entries; the result is not used.
		List items = adapter.items;
		Intrinsics.checkNotNullParameter(items, "<this>");
		// A negative position throws IllegalArgumentException; position 0 copies the whole list.
		if (!(i >= 0)) {
			throw new IllegalArgumentException(("Requested element count " + i + " is less than zero.").toString());
		}
		if (i == 0) {
			CollectionsKt.toList(items);
		} else {
			// Example: 5 items and i = 3 give size 2, collecting items 3 and 4. A position at or
			// beyond the size collects nothing.
			int size = items.size() - i;
			if (size > 0) {
				if (size == 1) {
					if (items.isEmpty()) {
						throw new NoSuchElementException("List is empty.");
					}
					CollectionsKt.listOf(items.get(CollectionsKt.getLastIndex(items)));
				} else {
					ArrayList arrayList = new ArrayList(size);
					if (items instanceof RandomAccess) {
						int count = items.size();
						for (int index = i; index < count; index++) {
							arrayList.add(items.get(index));
						}
					} else {
						Iterator it = items.listIterator(i);
						while (it.hasNext()) {
							Object next = it.next();
							arrayList.add(next);
						}
					}
				}
			}
		}
		// Refreshes only row i, on the UI thread. The items list itself is not modified here.
		adapter.activity.runOnUiThread(() -> adapter.notifyItemChanged(i));
	}
}
