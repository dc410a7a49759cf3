/*
 * Runs the real activities under Robolectric, with the category, command and speech database
 * singletons reset before each test and the ad flags and link URLs cleared after it. waitFor and
 * row poll while advancing the main looper clock, because lists fill asynchronously. The tests
 * cover the main category list and its navigation with and without an interstitial, a category's
 * commands being spoken and marked as favorite, the share, rate, more and privacy links, and
 * CategoryNavigator setting a side sheet state.
 */
package com.garmenex.android.alexa.voiceassistant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmenex.android.alexa.voiceassistant.ads.AppAdsGlob;
import com.garmenex.android.alexa.voiceassistant.category.CategoryDetailsActivity;
import com.garmenex.android.alexa.voiceassistant.roomdb.category.CategoryDatabase;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.commands.CategoryNavigator;
import app.commands.CommandListAdapter;
import app.data.CommandDatabase;
import app.data.SpeechDatabase;
import app.prefs.AppPrefs;

/** The main screen, a category's commands, favorites and the app links, through the activities. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void freshDatabases() {
        // Nulling the three singletons keeps a test from getting databases, and favorites, left by
        // an earlier one.
        CategoryDatabase.instance = null;
        CommandDatabase.instance = null;
        SpeechDatabase.instance = null;
    }

    @After
    public void adsOff() {
        AppAdsGlob.ads_show_in_app = 0;
        // Empty link URLs are what make the more and privacy buttons show their error toast in
        // appLinks.
        AppAdsGlob.more = AppAdsGlob.privacy_policy = "";
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // idleFor moves the looper clock on by 20 ms, so delayed posts run as well as tasks
            // due now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    static View row(RecyclerView list, int position) throws InterruptedException {
        // A view holder exists only once the row is laid out, so this waits for it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int tint(RecyclerView list) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // A missing holder gives 0, so a wait on a tint keeps polling until the row is bound.
        return holder == null ? 0 : ((MaterialButton) holder.itemView.findViewById(R.id.btn_favorite)).getIconTint().getDefaultColor();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static CategoryDetailsActivity open(String name, String title) {
        // The name extra picks which commands load, with an empty name giving the favorites, and
        // topbarname sets the title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetailsActivity.class)
                .putExtra("name", name).putExtra("topbarname", title);
        return Robolectric.buildActivity(CategoryDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void mainScreenListsCategoriesAndATapOpensOne() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rcy_category);
        View favorite = row(list, 0);
        // Seven categories are listed, with Favorite first and Music second.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Favorite", text(favorite, R.id.tv_name));
        assertEquals("Music", text(row(list, 1), R.id.tv_name));
        ImageView icon = favorite.findViewById(R.id.iv_icon);
        assertEquals(16, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

        favorite.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("", intent.getStringExtra("name"));
        assertEquals("Favorite", intent.getStringExtra("topbarname"));

        // Ads on: the category opens once the interstitial is closed.
        AppAdsGlob.ads_show_in_app = AppAdsGlob.ads_inter_ads_show = 1;
        AppAdsGlob.ads_inter_id_1 = AppAdsGlob.ads_inter_id_2 = "inter";
        row(list, 1).performClick();
        // Idling lets the interstitial dialog appear before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No activity starts while the interstitial is open.
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals("Music", intent.getStringExtra("name"));
        assertEquals("Music", intent.getStringExtra("topbarname"));
    }

    @Test
    public void categoryFilledFromResourcesSpeaksFlipsFavoriteAndGoesBack() throws Exception {
        // Stores the wake word, which every shown and spoken command begins with.
        AppPrefs.preferences.edit().putString(RuntimeEnvironment.getApplication().getPackageName() + "calltoapp", "Alexa").commit();
        CategoryDetailsActivity music = open("Music", "Music");
        assertEquals("Music", music.getTitle().toString());
        RecyclerView list = music.binding.recyclerView;
        // Music's four commands fill the list some time after the activity starts.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        View first = row(list, 0);
        // Each command is shown in quotes, with the wake word and a comma in front.
        assertEquals("\"Alexa , Play some jazz\"", text(first, R.id.tv_command));
        first.performClick();
        CommandListAdapter adapter = (CommandListAdapter) list.getChildViewHolder(first).getBindingAdapter();
        // Tapping a row speaks exactly its displayed text, quotes included.
        assertEquals("\"Alexa , Play some jazz\"", shadowOf(adapter.tts).getLastSpokenText());

        // The command starts out unselected, shown by the unselect tint.
        waitFor(() -> tint(list) == music.getColor(R.color.unselect));
        first.findViewById(R.id.btn_favorite).performClick();
        // Flipping the favorite swaps in a new adapter with the select tint, and the old adapter's
        // speech engine is shut down.
        waitFor(() -> tint(list) == music.getColor(R.color.select) && list.getAdapter() != adapter);
        assertTrue(shadowOf(adapter.tts).isShutdown());

        CategoryDetailsActivity favorites = open("", "Favorite");
        // commandList holds the loaded favorites, and the flipped Music command is the only one.
        waitFor(() -> favorites.commandList != null && favorites.commandList.size() == 1);
        assertEquals("\"Alexa , Play some jazz\"", text(row(favorites.binding.recyclerView, 0), R.id.tv_command));

        music.onBackPressed();
        assertTrue(music.isFinishing());
    }

    @Test
    public void appLinks() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing goes through a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        main.findViewById(R.id.btn_rate).performClick();
        // Rating opens the store's details page for this app's package.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // Once no activity can handle the store intent, rating shows a toast instead.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.btn_rate).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.btn_more).performClick();
        // With the more and privacy URLs empty, both buttons show the same error toast.
        assertEquals("Something Wrong", ShadowToast.getTextOfLatestToast());
        // Resetting ensures the toast checked next comes from the privacy button.
        ShadowToast.reset();
        main.findViewById(R.id.btn_privacy).performClick();
        assertEquals("Something Wrong", ShadowToast.getTextOfLatestToast());
        AppAdsGlob.more = "https://example.com/more";
        AppAdsGlob.privacy_policy = "https://example.com/privacy";
        // With activity checks off again, the browser intents are recorded.
        shadowOf(main.getApplication()).checkActivities(false);
        main.findViewById(R.id.btn_more).performClick();
        assertEquals(AppAdsGlob.more, shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.btn_privacy).performClick();
        assertEquals(AppAdsGlob.privacy_policy, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void sideSheetStateSetDraggingAndSettlingRefused() {
        SideSheetBehavior<View> sheet = new SideSheetBehavior<>();
        // perform accepts null arguments here, sets the sheet hidden and returns true.
        assertTrue(new CategoryNavigator(SideSheetBehavior.STATE_HIDDEN, sheet).perform(null, null));
        assertEquals(SideSheetBehavior.STATE_HIDDEN, sheet.getState());
        // Passing 1 or 2 makes the sheet throw, and its messages name these as the dragging and
        // settling states.
        assertEquals("STATE_DRAGGING should not be set externally.",
                assertThrows(IllegalArgumentException.class, () -> new CategoryNavigator(1, sheet).perform(null, null)).getMessage());
        assertEquals("STATE_SETTLING should not be set externally.",
                assertThrows(IllegalArgumentException.class, () -> new CategoryNavigator(2, sheet).perform(null, null)).getMessage());
    }
}
