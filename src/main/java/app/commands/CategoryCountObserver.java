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
        CategoryDetailsActivity.CommandsLoader _this = this.outer;
        List list = (List) obj;
        // The count is stored before branching so later code sees the current size.
        _this.activity.commandCount = list.size();

        // An empty list starts PopulateTask to fill the category; otherwise the work is posted
        // with runOnUiThread.
        if (_this.activity.commandCount == 0) {
            _this.activity.new PopulateTask().execute(new String[0]);
        } else {
            _this.activity.runOnUiThread(new CommandsLoaderCallback(_this));
        }
    }
}
