/*
 * Starts the launcher with no template property and feeds the intent it starts into a
 * MainActivity. It then drains the main looper and prints every non-empty TextView in the main
 * window's view tree, depth-first. Nothing is asserted; the output shows what the main screen
 * displays.
 */
package com.garmenex.android.alexa.voiceassistant.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmenex.android.alexa.voiceassistant.MainActivity;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as shipped (README: the start command) and prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startsAndPrintsTheMainScreen() {
        System.clearProperty(ConfigFetchHandler.TEMPLATE);
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The main screen gets the exact intent the launcher started, extras included.
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(main.getWindow().getDecorView(), "");
    }

    /**
     * Walks children in order. Text below a RecyclerView gets a "  row: " prefix, and each nested
     * RecyclerView adds one more prefix.
     */
    private static void print(View view, String indent) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), view instanceof RecyclerView ? indent + "  row: " : indent);
            }
        }
    }
}
