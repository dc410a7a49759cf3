/*
 * Checks that MultiCallback, built with code 0, turns each cursor row of count and transport name
 * into a dropped-event tally in the EventStore, and that the same code given an EventUploader
 * makes execute empty those tallies.
 */
package app.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import jobs.EventUploader;
import scheduling.EventStore;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {

    @Test
    public void applyReportsEachRowAsMaxRetriesAndExecuteResetsTheCounts() {
        EventStore store = new EventStore();
        MatrixCursor rows = new MatrixCursor(new String[] {"count", "transport_name"});
        rows.addRow(new Object[] {3, "cct"});
        rows.addRow(new Object[] {2, "fll"});
        new MultiCallback(0, store).apply(rows);
        // Keys join the transport name and the reason with a slash, and the counts come back as
        // longs although the rows hold ints.
        assertEquals(Map.of("cct/MAX_RETRIES_REACHED", 3L, "fll/MAX_RETRIES_REACHED", 2L), store.dropped);
        new MultiCallback(0, new EventUploader(store)).execute();
        assertTrue(store.dropped.isEmpty());
    }
}
