/*
 * Reacts to each new command list for the loader's activity by saving the list's size as
 * commandCount. An empty list starts a PopulateTask, and a non-empty one posts a
 * CommandsLoaderCallback to run on the UI thread.
 */
package app.commands;

import androidx.lifecycle.Observer;

import com.garmenex.android.alexa.voiceassistant.category.CategoryDetailsActivity;
import com.garmenex.android.alexa.voiceassistant.category.CommandsLoaderCallback;

import java.util.List;

public final class CategoryCountObserver implements Observer {

    public final CategoryDetailsActivity.CommandsLoader outer;

    public CategoryCountObserver(CategoryDetailsActivity.CommandsLoader commandsLoader) {
        this.outer = commandsLoader;
    }

    @Override
    public final void onChanged(Object obj) {
        // obj must be a List, or this cast throws ClassCastException.
        List list = (List) obj;
        outer.activity.commandCount = list.size();

        if (outer.activity.commandCount == 0) {
            outer.activity.new PopulateTask().execute(new String[0]);
        } else {
            outer.activity.runOnUiThread(new CommandsLoaderCallback(outer));
        }
    }
}
