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
        CommandsLoaderCallback _this = this.outer;
        List list = (List) obj;
        // Every change builds a new adapter over the new list and swaps it in instead of updating
        // the old one. Each new adapter also creates its own TextToSpeech engine, so the old
        // adapter's engine is shut down.
        _this.loader.activity.commandList = list;
        if (_this.loader.activity.commandAdapter != null) {
            _this.loader.activity.commandAdapter.tts.shutdown();
        }
        _this.loader.activity.commandAdapter = new CommandListAdapter(
                _this.loader.activity, list);
        _this.loader.activity.binding.recyclerView.setAdapter(_this.loader.activity.commandAdapter);
    }
}
