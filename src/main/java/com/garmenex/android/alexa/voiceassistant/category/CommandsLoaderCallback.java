/*
 * When run, drops every observer the activity holds on the loader's commands, then observes them
 * again with a CategoryListObserver that is given this callback.
 */
package com.garmenex.android.alexa.voiceassistant.category;

import app.commands.CategoryListObserver;

/**
 * Lists the loader's commands: CategoryListObserver takes over from the count observer.
 */
public final class CommandsLoaderCallback implements Runnable {

    public final CategoryDetailsActivity.CommandsLoader loader;

    public CommandsLoaderCallback(CategoryDetailsActivity.CommandsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Removing first means only the new observer gets later updates.
        loader.commands.removeObservers(loader.activity);
        loader.commands.observe(loader.activity, new CategoryListObserver(this));
    }
}
