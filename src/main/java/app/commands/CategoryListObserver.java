package app.commands;

import androidx.lifecycle.Observer;

import com.garmenex.android.alexa.voiceassistant.category.CommandsLoaderCallback;

import java.util.List;

public final class CategoryListObserver implements Observer {

    public final CommandsLoaderCallback outer;

    public CategoryListObserver(CommandsLoaderCallback callback) {
        this.outer = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // Every change builds a new adapter over the new list and swaps it in instead of updating
        // the old one. Each new adapter also creates its own TextToSpeech engine, so the old
        // adapter's engine is shut down.
        outer.loader.activity.commandList = list;
        if (outer.loader.activity.commandAdapter != null) {
            outer.loader.activity.commandAdapter.tts.shutdown();
        }
        outer.loader.activity.commandAdapter = new CommandListAdapter(
                outer.loader.activity, list);
        outer.loader.activity.binding.recyclerView.setAdapter(outer.loader.activity.commandAdapter);
    }
}
