package app.commands;

import app.data.CommandRepository;
import app.data.UpdateSelectionTask;

public final class FavoriteToggler implements Runnable {

    public final FavoriteClickListener host;
    public final int position;

    @Override
    public final void run() {
        FavoriteClickListener listener = this.host;
        int position = this.position;

        // Flips the stored flag: an unselected command is written as 1, a selected one as 0.
        if (listener.adapter.database.isUnselected(listener.adapter.commands.get(position).command)) {
            CommandRepository db = listener.adapter.database;
            String name = listener.adapter.commands.get(position).command;
            new UpdateSelectionTask(db, name, 1).execute(new Void[0]);
        } else {
            CommandRepository db2 = listener.adapter.database;
            String name2 = listener.adapter.commands.get(position).command;
            new UpdateSelectionTask(db2, name2, 0).execute(new Void[0]);
        }

        // Only notifies the list that the row went away; commands itself is not changed here. The
        // list is told on the UI thread, the only one that may touch its views.
        listener.adapter.activity.runOnUiThread(() -> listener.adapter.notifyItemRemoved(position));
    }

    public FavoriteToggler(FavoriteClickListener param, int param2) {
        host     = param;
        position = param2;
    }
}
