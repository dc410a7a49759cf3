/*
 * Exercises the database-backed command and speech-query storage under Robolectric. Each test
 * starts from one command, "Play jazz" in Music, stored unselected, and reads results in one of
 * two ways: through LiveData with observed, which waits for the queued query and then runs the
 * main looper, or through inBackground for blocking calls that refuse the main thread. Selection
 * changes go through UpdateSelectionTask and must show up both in isUnselected and in the
 * favorites list.
 */
package app.data;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class AppDataTest {
    final Context context = RuntimeEnvironment.getApplication();
    CommandRepository commands;

    @Before public void open() throws Exception {
        // Nulling the static instances before the repository is built keeps this test from picking
        // up an instance whose helper the previous test closed in close().
        CommandDatabase.instance = null;
        SpeechDatabase.instance = null;
        commands = new CommandRepository(context);
        CommandEntity entity = new CommandEntity();
        entity.category = "Music";
        entity.command = "Play jazz";
        entity.selected = 0;
        // get() blocks until the insert has finished, so every test sees the row.
        new CommandRepository.InsertTask(commands.commandDao).execute(entity).get();
    }

    @After public void close() {
        CommandDatabase.instance.helper.close();
        // The speech database may never have been opened during a test, so its instance can still
        // be null here.
        if (SpeechDatabase.instance != null) SpeechDatabase.instance.helper.close();
    }

    /** Waits for the live queries queued so far and delivers their results. */
    static <T> T observed(LiveData<T> data) throws Exception {
        // An active observer is needed for the LiveData to run its query and hold a value.
        data.observeForever(value -> {});
        FutureTask<Void> done = new FutureTask<>(() -> null);
        // An empty task on the serial executor finishes only after every task queued before it, so
        // waiting on it waits for the query.
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get();
        // The result is delivered on the main thread, so its looper must be drained before
        // getValue can see it.
        shadowOf(Looper.getMainLooper()).idle();
        return data.getValue();
    }

    static <T> T inBackground(Callable<T> work) throws Exception {
        // Runs the work on the AsyncTask thread pool and blocks for its result, so calls that
        // refuse the main thread can be made from a test.
        return ((ExecutorService) AsyncTask.THREAD_POOL_EXECUTOR).submit(work).get();
    }

    @Test public void insertedCommandIsStoredUnselectedUnderItsCategory() throws Exception {
        List<CommandEntity> music = observed(commands.getByCategory("Music"));
        assertEquals(1, music.size());
        assertEquals("Play jazz", music.get(0).command);
        assertEquals(0, music.get(0).selected);
        assertTrue(observed(commands.getByCategory("News")).isEmpty());
        assertTrue(inBackground(() -> commands.isUnselected("Play jazz")));
    }

    @Test public void flippedFlagShowsInIsUnselectedAndFavorites() throws Exception {
        // The same LiveData is observed throughout, so each later observed call returns the
        // refreshed result of one query.
        LiveData<List<CommandEntity>> favorites = commands.getFavorites();
        assertTrue(observed(favorites).isEmpty());
        new UpdateSelectionTask(commands, "Play jazz", 1).execute().get();
        assertEquals("Play jazz", observed(favorites).get(0).command);
        assertFalse(inBackground(() -> commands.isUnselected("Play jazz")));
        new UpdateSelectionTask(commands, "Play jazz", 0).execute().get();
        assertTrue(observed(favorites).isEmpty());
    }

    @Test public void queriesOnTheMainThreadAreRefused() {
        // The test runs on the main thread under Robolectric, so the direct call throws.
        assertThrows(IllegalStateException.class, () -> commands.isUnselected("Play jazz"));
    }

    @Test public void storedSpeechQueryAppearsInGetAll() throws Exception {
        CountryViewModel model = new CountryViewModel(context);
        LiveData<List<SpeechQuery>> all = model.getAll();
        assertTrue(observed(all).isEmpty());
        SpeechQuery query = new SpeechQuery();
        query.text = "weather today";
        // The insert goes through the view model's own dao, and the LiveData fetched earlier
        // updates without being requested again.
        new CountryViewModel.InsertTask(model.dao).execute(query).get();
        assertEquals("weather today", observed(all).get(0).text);
    }
}
