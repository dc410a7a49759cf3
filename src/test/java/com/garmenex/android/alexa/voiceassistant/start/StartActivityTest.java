/*
 * Launches StartActivity under Robolectric against a remote config template named by the
 * ConfigFetchHandler.TEMPLATE system property. The tests check what the launcher copies into
 * AppAdsGlob and MyOpenClass, and when it moves on to MainActivity. start appends override lines
 * to the template, writes them to a temp file and builds the activity. assertMainOpened checks the
 * next started intent and that the launcher is finishing. The cases cover a normal start with a
 * splash ad, a developer-options dialog that blocks until handled, and a non-numeric setting, a
 * missing template or no network, each of which still reaches the main screen.
 */
package com.garmenex.android.alexa.voiceassistant.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.garmenex.android.alexa.voiceassistant.MainActivity;
import com.garmenex.android.alexa.voiceassistant.R;
import com.garmenex.android.alexa.voiceassistant.ads.AppAdsGlob;
import com.garmenex.android.alexa.voiceassistant.ads.MyOpenClass;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Starts the launcher with the shipped template plus the given lines (later lines win). */
    private static StartActivity start(String... lines) throws Exception {
        // The path is relative to the working directory, so the stubs folder must be there when
        // the tests run.
        List<String> template = Files.readAllLines(Paths.get("stubs/remote_config.txt"));
        template.addAll(Arrays.asList(lines));
        File file = File.createTempFile("remote_config", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), template);
        // The property is global and stays set, so later launches in the same JVM read this file
        // until it is changed or cleared.
        System.setProperty(ConfigFetchHandler.TEMPLATE, file.getPath());
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static void assertMainOpened(StartActivity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the intent
        // after it.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void templateFillsAdSettingsAndOpensMainScreen() throws Exception {
        StartActivity activity = start("ads_show_in_app=1", "inter_ads_click=4", "inter_back_ads_click=2",
                "native_type=medium", "ads_open_id_1=open-1", "ads_open_id_2=open-2");
        assertEquals(1, AppAdsGlob.ads_show_in_app);
        assertEquals("medium", AppAdsGlob.native_type);
        // inter_ads_click 4 becomes inter 4 and inter_back_ads_click 2 becomes back_inter 2, so
        // the launcher seeds the pacing counters from these settings.
        assertEquals(4, AppAdsGlob.inter);
        assertEquals(2, AppAdsGlob.back_inter);
        // Either open id is accepted as the chosen unit.
        assertTrue(Arrays.asList("open-1", "open-2").contains(MyOpenClass.AppOpenAdManager.AD_UNIT_ID));
        // The main screen is not started until the splash ad is dismissed and the looper drains.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss(); // the splash ad
        shadowOf(Looper.getMainLooper()).idle();
        assertMainOpened(activity);
    }

    @Test
    public void developerDialogWaitsUntilTurnedOffAndBackFinishes() throws Exception {
        // Android reads this Secure key from Global, where it moved; Robolectric keeps it in Secure.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        StartActivity activity = start("developer_dialog=1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Turning off opens the main screen first and then developer settings; the intents are
        // consumed in that order.
        dialog.findViewById(R.id.btn_turnoff).performClick();
        assertMainOpened(activity);
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        activity = start("developer_dialog=1");
        assertFalse(activity.isFinishing());
        // Pressing back while the dialog is up finishes the launcher without starting anything.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void unreadableTemplateOrOfflineStillOpensMainScreen() throws Exception {
        // Sets a sentinel value that none of the three launches below may change.
        AppAdsGlob.inter = -1;
        // A non-numeric value for a numeric key does not stop the start-up.
        assertMainOpened(start("inter_ads_click=four"));
        System.setProperty(ConfigFetchHandler.TEMPLATE, "missing/remote_config.txt");
        assertMainOpened(Robolectric.buildActivity(StartActivity.class).setup().get());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and no template, the launcher still reaches the main screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        System.clearProperty(ConfigFetchHandler.TEMPLATE);
        assertMainOpened(Robolectric.buildActivity(StartActivity.class).setup().get());
        assertEquals(-1, AppAdsGlob.inter);
    }
}
