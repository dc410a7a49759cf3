/*
 * Shows one category's commands. onCreate sets the title, makes the repository and then starts
 * CommandsLoader, which must come after the repository because the loader's constructor queries
 * it. The loader hands the LiveData to a CategoryCountObserver, and PopulateTask reads the
 * category's command names from the resources and posts one FavoriteInsertTask per name to the UI
 * thread. Back goes through AdsInit.back_call with a MultiCallback, and onDestroy shuts down the
 * adapter's text-to-speech.
 */
package com.garmenex.android.alexa.voiceassistant.category;

import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garmenex.android.alexa.voiceassistant.R;
import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;

import java.util.Arrays;
import java.util.List;

import app.commands.CategoryCountObserver;
import app.commands.CommandListAdapter;
import app.commands.FavoriteInsertTask;
import app.commands.MultiCallback;
import app.data.CommandEntity;
import app.data.CommandRepository;

/**
 * The commands of the category named by the "name" extra (the favorites when it is empty), under
 * the "topbarname" title.
 */
public final class CategoryDetailsActivity extends AppCompatActivity {

    public int commandCount;
    public CommandRepository repository;
    public Binding binding;
    public List<CommandEntity> commandList;
    public CommandListAdapter commandAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details);
        binding = new Binding(findViewById(R.id.recycler_view));
        setTitle(getIntent().getStringExtra("topbarname"));
        repository = new CommandRepository(this);
        AdsInit.banner_native_call(this, findViewById(R.id.ad_layout));
        // Called on the main thread, runOnUiThread runs the loader at once, which keeps observe on
        // the main thread as LiveData requires.
        runOnUiThread(new CommandsLoader(this));
    }

    @Override
    protected void onDestroy() {
        // commandAdapter may not be set yet, so it is checked before its text-to-speech engine is
        // shut down.
        if (commandAdapter != null) {
            commandAdapter.tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called here; AdsInit.back_call gets the activity and a MultiCallback of
        // kind 0 instead.
        AdsInit.back_call(this, new MultiCallback(0, this));
    }

    public static final class Binding {
        public final RecyclerView recyclerView;

        public Binding(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }

    /**
     * Watches the commands for their count: none starts PopulateTask, some are listed.
     */
    public static final class CommandsLoader implements Runnable {
        public final CategoryDetailsActivity activity;
        public final LiveData<List<CommandEntity>> commands;

        public CommandsLoader(CategoryDetailsActivity activity) {
            this.activity = activity;
            String name = activity.getIntent().getStringExtra("name");
            // The name extra must be present, because isEmpty is called on it directly; an empty
            // one selects the favorites.
            this.commands = name.isEmpty() ? activity.repository.getFavorites()
                    : activity.repository.getByCategory(name);
        }

        @Override
        public void run() {
            // The activity is the lifecycle owner, so observation ends when the activity is
            // destroyed.
            commands.observe(activity, new CategoryCountObserver(this));
        }
    }

    /**
     * Stores the category's commands from the resources; a name with none there (Favorite) adds
     * nothing.
     */
    public final class PopulateTask extends AsyncTask<String, Void, Void> {
        public final CategoryDetailsActivity activity = CategoryDetailsActivity.this;

        @Override
        protected Void doInBackground(String... params) {
            String name = activity.getIntent().getStringExtra("name");
            // The index links the name to the same slot in category_commands; for example, the
            // third category (index 2) reads the third nested array.
            int index = Arrays.asList(getResources().getStringArray(R.array.categories)).indexOf(name);
            if (index < 0) {
                return null;
            }
            TypedArray arrays = getResources().obtainTypedArray(R.array.category_commands);
            // getResourceId returns the id of the string array stored at that slot, or the default
            // 0 when the slot holds none.
            String[] names = getResources().getStringArray(arrays.getResourceId(index, 0));
            // The TypedArray is recycled once the names have been read, since it is a shared
            // resource.
            arrays.recycle();
            for (int i = 0; i < names.length; i++) {
                // One FavoriteInsertTask per command is posted to the UI thread, each given the
                // name, the whole array and its own index i.
                activity.runOnUiThread(new FavoriteInsertTask(this, name, names, i));
            }
            return null;
        }
    }
}
