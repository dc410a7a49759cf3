package app.voice;

import android.app.Activity;

import com.garmenex.android.alexa.voiceassistant.traslator.CountryAdapter;

/**
 * The country list's host: the activity that receives the pick.
 */
public final class ActivityHolder implements CountryAdapter.Host {
	public final Activity activity;

	public ActivityHolder(Activity activity) {
		this.activity = activity;
	}
}
