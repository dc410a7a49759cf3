/*
 * Returns the chosen country to the calling screen. A click reads the name and flag of the row at
 * the stored position and finishes the country list activity with them as its result.
 */
package app.translator.ui;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.voice.ActivityHolder;

import com.garmenex.android.alexa.voiceassistant.traslator.CountryAdapter;
import com.garmenex.android.alexa.voiceassistant.traslator.CountryListActivity;

public final class CountryPickClickListener implements View.OnClickListener
{
	public final CountryAdapter adapter;
	public final int position;

	public CountryPickClickListener(CountryAdapter adapter, int i) {
		this.adapter = adapter;
		this.position = i;
	}

	/**
	 * Result code -1 is Activity.RESULT_OK, and the extras are keyed "countryname" and "flag". The
	 * host is cast to ActivityHolder to reach the activity, so a host of any other type throws
	 * ClassCastException.
	 */
	@Override
	public final void onClick(View view) {
		CountryAdapter adapter = this.adapter;
		int i = this.position;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		CountryAdapter.Host host = adapter.host;
		String name = adapter.items.get(i).name;
		String flag = adapter.items.get(i).flag;
		CountryListActivity activity = 
				(CountryListActivity) ((ActivityHolder) host).activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intent intent = new Intent();
		intent.putExtra("countryname", name);
		intent.putExtra("flag", flag);
		activity.setResult(-1, intent);
		activity.finish();
	}
}
