/*
 * Handles the dialog's confirm button by running the deletion for one row off the UI thread.
 */
package app.translator.ui;

import android.os.AsyncTask;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener implements View.OnClickListener
{
	public final CountryListAdapter adapter;
	public final int position;

	public DeleteClickListener(CountryListAdapter adapter, int i) {
		this.adapter = adapter;
		this.position = i;
	}

	/**
	 * AsyncTask.execute hands DeleteRunnable to AsyncTask's serial background executor. The
	 * position used is the one captured when the row was bound.
	 */
	@Override
	public final void onClick(View view) {
		CountryListAdapter adapter = this.adapter;
		int i = this.position;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		AsyncTask.execute(new DeleteRunnable(adapter, i));
	}
}
