/*
 * Maps three callback interfaces onto one object that holds a kind and a target. The ad callback
 * finishes a CategoryDetailsActivity for kind 0 and a StartActivity for any other kind. execute
 * resets client metrics on an EventUploader's event store, and apply walks a cursor, recording
 * each row as a dropped log event.
 */
package app.commands;

import android.database.Cursor;

import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;
import com.garmenex.android.alexa.voiceassistant.category.CategoryDetailsActivity;
import com.garmenex.android.alexa.voiceassistant.start.StartActivity;

import jobs.EventUploader;

import scheduling.EventStore;
import scheduling.SynchronizationGuard;

import transport.LogEventDropped;

/**
 * One class serves three callback interfaces. kind only matters for the ad callback; execute and
 * apply cast target to their own types whatever kind is.
 */
public final class MultiCallback implements AdsInit.callback, SynchronizationGuard.CriticalSection, EventStore.Function {

    public final int kind;
    public final Object target;

    @Override
    public final void callback_inter() {
        switch (kind) {
            case 0: {
                ((CategoryDetailsActivity) target).finish();
                break;
            }
            default: {
                ((StartActivity) target).finish();
                break;
            }
        }
    }

    @Override
    public final Object execute() {
        ((EventUploader) target).eventStore.resetClientMetrics();
        return null;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore store = (EventStore) target;
        Cursor cursor = (Cursor) obj;
        // For each row, column 0 is read as an int and column 1 as a string and passed as the
        // first and last arguments; every row gets the reason MAX_RETRIES_REACHED.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            store.recordLogEventDropped(i, LogEventDropped.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    public MultiCallback(int i, Object obj) {
        kind   = i;
        target = obj;
    }
}
