/*
 * Builds the main screen: it reads the stored categories, storing them first on the first run,
 * lists them in rcy_category, adds the voice fragment on a fresh start, shows a banner and wires
 * four buttons to the AdsInit share, rate, more-apps and privacy actions. The storing must finish
 * before the adapter is made, because the list is built from the second getAll.
 */
package com.garmenex.android.alexa.voiceassistant;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.category.CategoryEntity;
import app.category.CategoryRepository;
import app.commands.CommandCategoryAdapter;
import app.voice.VoiceAssistantFragment;

/**
 * The main screen: the categories (Favorite first), the voice screen, a banner and the app links.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        CategoryRepository repository = new CategoryRepository(this);
        ArrayList<CategoryEntity> categories = repository.getAll();
        // First run: the categories are stored from the resources, each with its asset icon; the
        // inserts run inline so that the list below reads them.
        if (categories.isEmpty()) {
            // Favorite comes ahead of the resource names; for example, with resource entries Music
            // and News the stored order is Favorite, Music, News.
            List<String> names = new ArrayList<>(Arrays.asList("Favorite"));
            names.addAll(Arrays.asList(getResources().getStringArray(R.array.categories)));
            for (String name : names) {
                CategoryEntity entity = new CategoryEntity();
                entity.name = name;
                entity.displayName = name;
                // The name is lowercased with Locale.ROOT, so Favorite maps to icons/favorite.png
                // whatever the device's locale.
                entity.image = "icons/" + name.toLowerCase(Locale.ROOT) + ".png";
                new CategoryRepository.InsertTask(repository.dao).doInBackground(entity);
            }
            categories = repository.getAll();
        }
        RecyclerView list = findViewById(R.id.rcy_category);
        list.setAdapter(new CommandCategoryAdapter(this, categories));
        // A restored activity gets the fragment back from the fragment manager, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.voice_container, new VoiceAssistantFragment()).commit();
        }
        AdsInit.banner_call(this, findViewById(R.id.banner_container));
        findViewById(R.id.btn_share).setOnClickListener(v -> AdsInit.share_app(this));
        findViewById(R.id.btn_rate).setOnClickListener(v -> AdsInit.rate_app(this));
        findViewById(R.id.btn_more).setOnClickListener(v -> AdsInit.more_app(this));
        findViewById(R.id.btn_privacy).setOnClickListener(v -> AdsInit.privacypolicy_app(this));
    }
}
