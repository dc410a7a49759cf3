/*
 * Exercises the app-open ad held by the application object MyOpenClass. The tests cover loading
 * it, showing it when the process returns to the foreground, and reloading it once its load time
 * is more than four hours old. A second test runs the same load with background loading switched
 * on through LoadSwitches and FlagRegistry. The last test runs LoadTask directly in each of its
 * constructor forms: an ad load, two event dispatches and an error log. It records what each form
 * delivers. reset clears the unit id and both switches after every test, because they are static.
 */
package com.garmenex.android.alexa.voiceassistant.ads;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AppOpenAdLoader;
import app.ads.LoadTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.gms.measurement.internal.EventParcel;
import com.google.android.gms.measurement.internal.MeasurementService;
import com.google.android.gms.measurement.internal.ServiceHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.internal.client.FlagRegistry;

import com.google.android.gms.internal.ads.*;

/** The app-open ad through MyOpenClass and AppOpenAdLoader, and LoadTask's kinds. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    /**
     * The cast holds only when Robolectric's application class is MyOpenClass.
     */
    final MyOpenClass app = (MyOpenClass) RuntimeEnvironment.getApplication();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void reset() {
        MyOpenClass.AppOpenAdManager.AD_UNIT_ID = "";
        LoadSwitches.backgroundLoad.on = false;
        FlagRegistry.instance.values.clear();
    }

    void foreground() {
        // Calls the application's lifecycle onStart directly; a loaded ad is shown in response.
        app.onStart(ProcessLifecycleOwner.get());
    }

    @Test
    public void shownOnReturnToForegroundNotWhileShowingAndReloadedAfterFourHours() throws Exception {
        MyOpenClass.AppOpenAdManager.AD_UNIT_ID = "open";
        app.loadAd(activity);
        AdsTest.idle();
        foreground();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // A second foreground call while the ad is showing must not open another dialog.
        foreground();
        assertSame(ad, ShadowDialog.getLatestDialog());
        AdsTest.closeAd();
        // loadTime is private, so reflection is used to set it four hours plus one millisecond in
        // the past, which makes the loaded ad count as expired.
        Field managerField = MyOpenClass.class.getDeclaredField("appOpenAdManager");
        managerField.setAccessible(true);
        Field loadTime = MyOpenClass.AppOpenAdManager.class.getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        loadTime.setLong(managerField.get(app), System.currentTimeMillis() - 4 * 3600000L - 1);
        // With an expired ad, the foreground call shows nothing new. Only after idle() does the
        // next foreground call show a fresh dialog.
        foreground();
        assertSame(ad, ShadowDialog.getLatestDialog());
        AdsTest.idle();
        foreground();
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loadedOnTheBackgroundExecutorWhenSwitchedOn() throws Exception {
        MyOpenClass.AppOpenAdManager.AD_UNIT_ID = "open";
        LoadSwitches.backgroundLoad.on = true;
        FlagRegistry.instance.values.put(AdFlags.backgroundLoading, true);
        app.loadAd(activity);
        // The test waits on an empty task on the background executor before draining the main
        // looper, relying on the load started there having run by then.
        AdExecutors.background.submit(() -> {}).get();
        AdsTest.idle();
        foreground();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loadTaskKinds() {
        List<Object> seen = new ArrayList<>();
        AppOpenAdLoader.LoadCallback callback = new AppOpenAdLoader.LoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAdLoader ad) {
                seen.add(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                seen.add(error.message);
            }
        };
        // The ad-load form with a non-empty unit delivers an AppOpenAdLoader; with an empty unit
        // it delivers the "No fill." error.
        new LoadTask(activity, "open", new AdRequest.Builder().build(), callback, 0).run();
        new LoadTask(activity, "", new AdRequest.Builder().build(), callback, 0).run();
        AdsTest.idle();
        assertTrue(seen.get(0) instanceof AppOpenAdLoader);
        assertEquals("No fill.", seen.get(1));
        seen.clear();
        PeriodKey key = new PeriodKey();
        LoadEvent event = new LoadEvent();
        LoadData data = new LoadData();
        PlayerHolder player = new PlayerHolder();
        player.player.listener = (PlaybackEventDispatcher) (i, k, e, d) -> seen.addAll(Arrays.asList(i, k, e, d));
        // The next two forms pass (index, key, event, data) to a listener. With the Pair the index
        // comes from its first element, 7; with the EventSource the index is 0 and the key is the
        // source's.
        new LoadTask(player, Pair.create(7, key), event, data, 1).run();
        MediaEventListener media = (i, k, e, d) -> seen.addAll(Arrays.asList(i, k, e, d));
        new LoadTask(new EventSource(key), media, event, data, 2).run();
        assertEquals(Arrays.asList(7, key, event, data, 0, key, event, data), seen);
        MeasurementService service = new MeasurementService();
        Bundle params = new Bundle();
        params.putString("error", "timeout");
        // The service form logs an "_err" event carrying the given bundle, paired with "app" as
        // the second element.
        new LoadTask(new ServiceHolder(service), "app", params).run();
        EventParcel logged = service.logged.get(0).first;
        assertEquals("_err", logged.name);
        assertEquals("timeout", logged.params.getString("error"));
        assertEquals("app", service.logged.get(0).second);
    }
}
