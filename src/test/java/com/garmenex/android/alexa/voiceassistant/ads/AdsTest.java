/*
 * Drives the banner, native, interstitial, back and splash ad placements on a Robolectric
 * activity, and checks what each one leaves in its container or which dialog and callback it
 * produces. setUp turns every AppAdsGlob switch on and gives each ad kind a non-empty unit id.
 * Each test then blanks ids or zeroes switches to reach the failed-load and disabled branches.
 * Loads complete only when idle() drains the main looper, so assertions made before idle() see the
 * placeholder state and those after it see the loaded ad. The counter closed records every
 * callback run, so a test can check how often a path fires it.
 */
package com.garmenex.android.alexa.voiceassistant.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garmenex.android.alexa.voiceassistant.R;
import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.AdView;

/** Ad placements through AdsInit/AdsUtils/AdMain and the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Activity activity;
    /**
     * Counts how many times count has fired. It starts at 0 in every test because JUnit builds a
     * new instance for each test method.
     */
    int closed;
    final AdsInit.callback count = () -> closed++;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every show switch is 1 and every unit id is non-empty, so by default each placement
        // reaches its load path; tests blank ids to make the load fail.
        AppAdsGlob.ads_show_in_app = AppAdsGlob.ads_banner_ads_show = AppAdsGlob.ads_native_ads_show = 1;
        AppAdsGlob.ads_inter_ads_show = AppAdsGlob.ads_back_ads_show = AppAdsGlob.banner_native_show = 1;
        AppAdsGlob.ads_banner_id_1 = AppAdsGlob.ads_banner_id_2 = "banner";
        AppAdsGlob.ads_native_id_1 = AppAdsGlob.ads_native_id_2 = "native";
        AppAdsGlob.ads_inter_id_1 = AppAdsGlob.ads_inter_id_2 = "inter";
        AppAdsGlob.ads_open_id_1 = AppAdsGlob.ads_open_id_2 = "open";
        // nativeAd_show is cleared so that an ad preloaded by an earlier test cannot fill this
        // test's first native container; adsOff clears it again for the same reason.
        AdMain.getInstance(activity).nativeAd_show = null;
    }

    @After
    public void adsOff() {
        AppAdsGlob.ads_show_in_app = 0;
        AdMain.getInstance(activity).nativeAd_show = null;
    }

    static void idle() {
        // Runs every task queued on the main looper. The ad results show up only after this, so a
        // test that skips it sees loads still pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    FrameLayout box() {
        // The container is attached under the activity's content view, so findViewById and
        // visibility checks act on views that are in the window.
        FrameLayout box = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(box);
        return box;
    }

    static void closeAd() {
        // Takes the most recent dialog as the full-screen ad and requires it to be showing. It
        // then dismisses it and drains the looper, so the close callback has run before the caller
        // checks closed.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle();
    }

    @Test
    public void bannerShownElseContainerInvisible() {
        FrameLayout box = box(), noFill = box(), off = box();
        AdsInit.banner_call(activity, box);
        idle();
        // A loaded banner is an AdView whose first child is a TextView reading "Ad: " plus the
        // unit id.
        TextView banner = (TextView) ((AdView) box.getChildAt(0)).getChildAt(0);
        assertEquals("Ad: banner", banner.getText().toString());
        assertEquals(View.VISIBLE, box.getVisibility());
        // Blank ids make the load fail. The container is then hidden with INVISIBLE, not GONE,
        // once the looper runs.
        AppAdsGlob.ads_banner_id_1 = AppAdsGlob.ads_banner_id_2 = "";
        AdsInit.banner_call(activity, noFill);
        idle();
        assertEquals(View.INVISIBLE, noFill.getVisibility());
        // With the banner switch off, the call adds no view and hides the container at once, with
        // no idle() needed.
        AppAdsGlob.ads_banner_ads_show = 0;
        AdsInit.banner_call(activity, off);
        assertEquals(View.INVISIBLE, off.getVisibility());
        assertEquals(0, off.getChildCount());
    }

    @Test
    public void bannerOrNativeByFlag() {
        FrameLayout banner = box(), nativeBox = box();
        AdsInit.banner_native_call(activity, banner);
        // banner_native_flag picks the view: 0 gives an AdView banner and 1 gives the native
        // layout with R.id.ad_unit. The flag is reset before idle(), so the choice is made when
        // the call is made, not when the load finishes.
        AppAdsGlob.banner_native_flag = 1;
        AdsInit.banner_native_call(activity, nativeBox);
        AppAdsGlob.banner_native_flag = 0;
        idle();
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertNotNull(nativeBox.findViewById(R.id.ad_unit));
    }

    @Test
    public void nativeSizesShimmerThenFilledWithConfigColours() {
        // Each colour is a full-alpha hex string, so "#00FF00" is expected back as text colour
        // 0xFF00FF00.
        AppAdsGlob.native_bg_color = "#0000FF";
        AppAdsGlob.native_button_color = "#FFFF00";
        AppAdsGlob.native_button_text_color = "#FF0000";
        AppAdsGlob.native_text_color = "#00FF00";
        AppAdsGlob.native_type = "big";
        FrameLayout small = box(), medium = box(), big = box();
        AdsInit.small_native_call(activity, small);
        AdsInit.medium_native_call(activity, medium);
        AdsInit.native_call(activity, big);
        // last holds the previous media height, so the loop checks small < medium < big in that
        // order.
        int last = -1;
        // Before the looper runs, each container holds only the shimmer placeholder and no ad
        // unit.
        for (FrameLayout box : new FrameLayout[] {small, medium, big}) {
            assertNotNull(box.findViewById(R.id.shimmer_container_native));
            assertNull(box.findViewById(R.id.ad_unit));
        }
        idle();
        // The colours are blanked after the load has run, so the checks below pass only if the
        // colours were applied during the load.
        AppAdsGlob.native_bg_color = AppAdsGlob.native_button_color = AppAdsGlob.native_button_text_color = AppAdsGlob.native_text_color = "";
        for (FrameLayout box : new FrameLayout[] {small, medium, big}) {
            assertNull(box.findViewById(R.id.shimmer_container_native));
            TextView headline = box.findViewById(R.id.ad_headline), cta = box.findViewById(R.id.ad_call_to_action);
            assertEquals("Ad: native", headline.getText().toString());
            assertEquals("A placeholder ad of unit native", ((TextView) box.findViewById(R.id.ad_body)).getText().toString());
            assertEquals("Open native", cta.getText().toString());
            assertEquals(0xFF00FF00, headline.getCurrentTextColor());
            assertEquals(0xFFFF0000, cta.getCurrentTextColor());
            // The button colour is applied as a PorterDuffColorFilter on the call-to-action
            // background, and the background colour as a filter on the container's first child.
            assertEquals(0xFFFFFF00, ((PorterDuffColorFilter) cta.getBackground().getColorFilter()).getColor());
            assertEquals(0xFF0000FF, ((PorterDuffColorFilter) box.getChildAt(0).getBackground().getColorFilter()).getColor());
            int media = box.findViewById(R.id.ad_media).getLayoutParams().height;
            assertTrue(media > last);
            last = media;
        }
    }

    @Test
    public void failedNativeLoadKeepsShimmerAndPreloadedAdServesNextCall() {
        // With blank native ids the load fails. The shimmer is left in place rather than removed,
        // and nothing is stored as preloaded.
        AppAdsGlob.ads_native_id_1 = AppAdsGlob.ads_native_id_2 = "";
        FrameLayout failed = box(), next = box();
        AdsInit.small_native_call(activity, failed);
        idle();
        assertNotNull(failed.findViewById(R.id.shimmer_container_native));
        assertNull(AdMain.getInstance(activity).nativeAd_show);
        // An explicit load of unit "kept" fills nativeAd_show once the looper runs. The next call
        // uses that ad synchronously: its headline is checked with no idle() in between.
        AdMain.getInstance(activity).loadAdmobNative(activity, "kept");
        idle();
        AdsInit.small_native_call(activity, next);
        assertEquals("Ad: kept", ((TextView) next.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void preloadedAdServesOnceAndShowsWithoutCallToActionOrTextColour() {
        AppAdsGlob.native_button_text_color = "#FF0000";
        // Only the button text colour is set; the empty text colour leaves the headline's colour
        // untouched.
        AppAdsGlob.native_text_color = "";
        // A NativeAd whose call to action is null: the CTA view must become INVISIBLE while the
        // rest of the unit stays VISIBLE.
        AdMain.getInstance(activity).nativeAd_show = new NativeAd("plain") {
            @Override
            public String getCallToAction() {
                return null;
            }
        };
        FrameLayout first = box(), second = box();
        // The first call consumes the preloaded "plain" ad. The second finds nativeAd_show empty
        // and loads the "native" unit, so a preload serves only one call.
        AdsInit.small_native_call(activity, first);
        AdsInit.small_native_call(activity, second);
        idle();
        AppAdsGlob.native_button_text_color = "";
        assertEquals("Ad: plain", ((TextView) first.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ad_unit).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals("Ad: native", ((TextView) second.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void interstitialPacedByInterAdsClick() {
        // A negative inter_ads_click skips the ad: the callback runs immediately and no dialog is
        // created.
        AppAdsGlob.inter_ads_click = -1;
        AdsInit.inter_call(activity, count);
        assertEquals(1, closed);
        assertNull(ShadowDialog.getLatestDialog());
        // With inter_ads_click 2 and inter at 1, the first call skips the ad and the second shows
        // it. The callback waits until the dialog is dismissed, and inter is back at 1 afterwards,
        // so the pacing starts over.
        AppAdsGlob.inter_ads_click = 2;
        AppAdsGlob.inter = 1;
        AdsInit.inter_call(activity, count);
        assertEquals(2, closed);
        AdsInit.inter_call(activity, count);
        idle();
        assertEquals(2, closed);
        closeAd();
        assertEquals(3, closed);
        assertEquals(1, AppAdsGlob.inter);
        // An inter_ads_click of 0 shows the ad on this very call.
        AppAdsGlob.inter_ads_click = 0;
        AdsInit.inter_call(activity, count);
        idle();
        closeAd();
        assertEquals(4, closed);
    }

    @Test
    public void backAdPacedAndCallbackOnceOnEveryPath() {
        // Back presses are paced the same way: with inter_back_ads_click 2 and back_inter 1, the
        // first call runs the callback at once and the second shows an ad.
        AppAdsGlob.inter_back_ads_click = 2;
        AppAdsGlob.back_inter = 1;
        AdsInit.back_call(activity, count);
        assertEquals(1, closed);
        AdsInit.back_call(activity, count);
        idle();
        closeAd();
        assertEquals(2, closed);
        AppAdsGlob.inter_back_ads_click = 0;
        // A failed back-ad load still runs the callback once the looper drains.
        AppAdsGlob.ads_inter_id_1 = AppAdsGlob.ads_inter_id_2 = "";
        AdsInit.back_call(activity, count);
        idle();
        assertEquals(3, closed);
        AppAdsGlob.ads_inter_id_1 = AppAdsGlob.ads_inter_id_2 = "inter";
        // A finishing activity still gets exactly one callback.
        activity.finish();
        AdsInit.back_call(activity, count);
        idle();
        assertEquals(4, closed);
    }

    @Test
    public void splashOpenOrInterstitialAndOpenFailureFallsBack() {
        AdsUtils.InterAdListener done = () -> closed++;
        // On the open path, open_ads_call stays 1 after the ad closes.
        AppAdsGlob.ads_splash_inter_or_open = "open";
        AppAdsGlob.open_ads_call = 1;
        AdsUtils.open_show_splash(activity, done);
        idle();
        closeAd();
        assertEquals(1, closed);
        assertEquals(1, AppAdsGlob.open_ads_call);
        // On the interstitial path, open_ads_call ends at 0.
        AppAdsGlob.ads_splash_inter_or_open = "inter";
        AdsUtils.open_show_splash(activity, done);
        idle();
        closeAd();
        assertEquals(2, closed);
        assertEquals(0, AppAdsGlob.open_ads_call);
        AppAdsGlob.ads_splash_inter_or_open = "open";
        AppAdsGlob.open_ads_call = 1;
        // When the open ad fails to load, the callback still runs and open_ads_call drops to 0, as
        // on the interstitial path.
        AppAdsGlob.ads_open_id_1 = AppAdsGlob.ads_open_id_2 = "";
        AdsUtils.open_show_splash(activity, done);
        idle();
        assertEquals(3, closed);
        assertEquals(0, AppAdsGlob.open_ads_call);
    }
}
