/*
 * Closes the country list screen when the ad library fires its interstitial callback.
 */
package app.translator.ui;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;
import com.garmenex.android.alexa.voiceassistant.traslator.CountryListActivity;

public final class AdCloseCallback implements AdsInit.callback
{
	public final CountryListActivity activity;

	public AdCloseCallback(CountryListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only finishes the activity given at construction.
	 */
	@Override
	public final void callback_inter() {
		Activity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		activity.finish();
	}
}
