/*
 * Drives VoiceAssistantFragment inside a bare FragmentActivity. The mic image starts the speech
 * recognizer, shows a message when no recognizer exists, or waits for an interstitial when ads are
 * on. Each recognized phrase is stored and shown as the last list row, whose buttons speak it with
 * the saved wake word or delete it after a yes/no dialog. Other checks cover stored queries
 * returning when the view is built again, a replaced adapter shutting down its speech engine, and
 * the country picker returning a flag code and name. say and await poll the main looper because
 * results arrive asynchronously.
 */
package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garmenex.android.alexa.voiceassistant.R;
import com.garmenex.android.alexa.voiceassistant.ads.AppAdsGlob;
import com.garmenex.android.alexa.voiceassistant.traslator.CountryListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import app.data.SpeechDatabase;
import app.prefs.AppPrefs;
import app.translator.ui.CountryListAdapter;

@RunWith(RobolectricTestRunner.class)
public class VoiceScreenTest {
    FragmentActivity host;
    VoiceAssistantFragment fragment;

    @Before
    public void freshDatabase() {
        // Nulling the singleton before the fragment is hosted keeps this test from getting a
        // database left by an earlier one.
        SpeechDatabase.instance = null;
        hostFragment();
    }

    void hostFragment() {
        // setup() runs the activity through create, start and resume, so the fragment can be
        // committed at once.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new VoiceAssistantFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the test
        // touches it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void adsOff() {
        // The ad flags are static and outlive a test, so they are switched off after each one.
        AppAdsGlob.ads_show_in_app = 0;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, 10 ms apart, running the main looper in between, for about 3
        // seconds in all, then fails if the condition still does not hold.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        }
        assertTrue(done.getAsBoolean());
    }

    View find(int id) {
        return fragment.requireView().findViewById(id);
    }

    Intent mic() {
        find(R.id.img_voiceapp).performClick();
        // The recognizer is started for a result, and this intent is the one say answers.
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    static String text(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    /** Hands the recognizer its result and returns the row listed last. */
    View say(Intent recognizer, String text) throws InterruptedException {
        shadowOf(host).receiveResult(recognizer, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(text, "other"))));
        RecyclerView list = (RecyclerView) find(R.id.rcy_list);
        // Waits until the phrase is the last row, because storing it and reloading the list finish
        // after the result arrives.
        await(() -> list.getChildCount() > 0 && text.equals(text(last(list))));
        return last(list);
    }

    static View last(RecyclerView list) {
        return list.getChildAt(list.getChildCount() - 1);
    }

    @Test
    public void micStartsRecognizerResultIsListedAndRowSpeaks() throws Exception {
        Intent recognizer = mic();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        assertEquals(host.getString(R.string.speech_prompt), recognizer.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        View row = say(recognizer, "play music");

        // Stores the wake word under the package name plus "calltoapp"; the row's speak button
        // puts it in front of the phrase.
        AppPrefs.preferences = host.getSharedPreferences("prefs", 0);
        AppPrefs.preferences.edit().putString(host.getPackageName() + "calltoapp", "Alexa").commit();
        row.findViewById(R.id.iv_speak).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The spoken text is the wake word, a space, a comma and the phrase.
        assertEquals("Alexa ,play music", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void micWithAdsOnStartsRecognizerOnceInterstitialClosed() {
        // With in-app ads and interstitials on and a click count of 0, this tap shows a dialog
        // instead of starting the recognizer.
        AppAdsGlob.ads_show_in_app = AppAdsGlob.ads_inter_ads_show = 1;
        AppAdsGlob.inter_ads_click = 0;
        AppAdsGlob.ads_inter_id_1 = AppAdsGlob.ads_inter_id_2 = "inter";
        find(R.id.img_voiceapp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivityForResult());
        // Closing the latest dialog lets the recognizer start.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        Intent recognizer = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(host.getString(R.string.speech_prompt), recognizer.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
    }

    @Test
    public void noRecognizerShowsMessage() {
        // checkActivities(true) makes Robolectric report no handler for the recognizer intent, so
        // the fragment shows the not-supported toast instead.
        shadowOf(host.getApplication()).checkActivities(true);
        find(R.id.img_voiceapp).performClick();
        assertEquals(host.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksNoKeepsYesRemoves() throws Exception {
        // A first phrase keeps the list non-empty after the deletion, so last(list) still has a
        // row to check.
        say(mic(), "keep");
        View row = say(mic(), "turn off");
        RecyclerView list = (RecyclerView) find(R.id.rcy_list);
        // The count is taken before any deletion: answering no must leave it unchanged and
        // answering yes must lower it by one.
        int rows = list.getAdapter().getItemCount();
        row.findViewById(R.id.iv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(rows, list.getAdapter().getItemCount());

        row.findViewById(R.id.iv_delete).performClick();
        Dialog yes = ShadowDialog.getLatestDialog();
        boolean[] changedOnMain = {false};
        // Records whether the adapter's change notification arrived on the main thread.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changedOnMain[0] = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        yes.findViewById(R.id.tv_yes).performClick();
        // The wait covers the smaller count, the closed dialog and a change notified on the main
        // thread.
        await(() -> list.getAdapter().getItemCount() == rows - 1 && !yes.isShowing() && changedOnMain[0]);
        assertFalse("turn off".equals(text(last(list))));
    }

    @Test
    public void storedQueriesListedWhenViewOpensAndReplacedAdapterStopsSpeech() throws Exception {
        say(mic(), "first");
        // Kept so that its speech engine can be checked once the second phrase gives the fragment
        // a new adapter.
        CountryListAdapter firstAdapter = fragment.countryAdapter;
        say(mic(), "second");
        assertTrue(shadowOf(firstAdapter.textToSpeech).isShutdown());

        // The fragment is rebuilt without nulling the database instance, so the stored rows show
        // as soon as the view opens.
        hostFragment();
        RecyclerView list = (RecyclerView) find(R.id.rcy_list);
        await(() -> list.getChildCount() > 1 && "second".equals(text(last(list))));
    }

    @Test
    public void countryPanelOpensPickerAndShowsPick() throws Exception {
        find(R.id.rl_country).performClick();
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        // Builds the picker from the very intent the fragment started, so its result can be sent
        // back through receiveResult.
        CountryListActivity picker = Robolectric.buildActivity(CountryListActivity.class, open).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rv_country);
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The first row gives the flag code "ar" and the name Argentina.
        assertEquals("ar", result.getStringExtra("flag"));
        assertEquals("Argentina", result.getStringExtra("countryname"));

        shadowOf(host).receiveResult(open, shadowOf(picker).getResultCode(), result);
        // The returned name shows in the panel, and the flag image comes from the drawable named
        // after the code.
        assertEquals("Argentina", ((TextView) find(R.id.tv_coutryname)).getText().toString());
        ImageView flag = (ImageView) find(R.id.img_roundflag);
        assertEquals(R.drawable.flag_ar, shadowOf(flag.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickerBackButtonAndBackPressFinish() {
        CountryListActivity picker = Robolectric.buildActivity(CountryListActivity.class).setup().get();
        picker.findViewById(R.id.iv_back).performClick();
        assertTrue(picker.isFinishing());
        picker = Robolectric.buildActivity(CountryListActivity.class).setup().get();
        // Both a down and an up event are sent, the pair that makes up a full back press.
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(picker.isFinishing());
    }
}
