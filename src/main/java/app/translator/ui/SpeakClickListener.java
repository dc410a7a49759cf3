/*
 * Speaks a row's text aloud. On click it puts a stored preference string, a space and a comma
 * before the row's displayed name, then passes the result to the adapter's TextToSpeech engine.
 */
package app.translator.ui;

import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.prefs.AppPrefs;

import com.google.android.material.textview.MaterialTextView;

public final class SpeakClickListener implements View.OnClickListener
{
	public final CountryListAdapter adapter;
	public final CountryListAdapter.ViewHolder holder;

	public SpeakClickListener(CountryListAdapter adapter, CountryListAdapter.ViewHolder viewHolder) {
	    this.adapter = adapter;
	    this.holder = viewHolder;
	}

	@Override
	public final void onClick(View view) {
		CountryListAdapter adapter = this.adapter;
		CountryListAdapter.ViewHolder holder = this.holder;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		Intrinsics.checkNotNullParameter(holder, "$holder");
		StringBuilder builder = new StringBuilder();
		// The key is the package name followed by "calltoapp", and a missing value gives an empty
		// prefix. Example: a stored "Hi" and a row showing "Paris" speak "Hi ,Paris".
		String key = adapter.activity.getPackageName() + "calltoapp";
		SharedPreferences preferences = AppPrefs.preferences;
		// AppPrefs.preferences must be set before any click, or this throws.
		if (preferences == null) {
			throw new RuntimeException("Prefs class not correctly instantiated. Please call Builder.setContext().build() in the Application class onCreate.");
		}
		StringBuilder message = builder.append(preferences.getString(key, ""))
				.append(" ,")
				.append(((MaterialTextView) holder.binding.nameText).getText().toString());
		TextToSpeech textToSpeech = adapter.textToSpeech;
		if (textToSpeech == null) {
			Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
			throw null;
		}
		// Queue mode 0 is QUEUE_FLUSH, so new text interrupts anything still being spoken.
		textToSpeech.speak(message.toString(), 0, null);
	}
}
