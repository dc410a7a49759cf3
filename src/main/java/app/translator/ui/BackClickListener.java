/*
 * Turns a click into the country list activity's back handling.
 */
package app.translator.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.garmenex.android.alexa.voiceassistant.traslator.CountryListActivity;

public final class BackClickListener implements View.OnClickListener
{
	public final CountryListActivity activity;

	public BackClickListener(CountryListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Delegates to onBackPressed, so the activity's own back behaviour decides what happens.
	 */
	@Override
	public final void onClick(View view) {
		CountryListActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		activity.onBackPressed();
	}
}
