/*
 * Handles a tap on a row's favorite button by running a FavoriteToggler for the row's bound
 * position on AsyncTask's serial background executor, which keeps the repository work off the UI
 * thread.
 */
package app.commands;

import android.os.AsyncTask;
import android.view.View;

public final class FavoriteClickListener implements View.OnClickListener {

    public final CommandListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        FavoriteClickListener thisListener = this;
        AsyncTask.execute(new FavoriteToggler(thisListener, this.position));
    }

    public FavoriteClickListener(CommandListAdapter param, int param2) {
        this.adapter  = param;
        this.position = param2;
    }
}
