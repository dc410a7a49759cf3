/*
 * Sets the adapter's TextToSpeech engine to English once initialization reports its status.
 */
package app.translator.ui;

import android.speech.tts.TextToSpeech;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener
{
	public final CountryListAdapter adapter;

	public TtsInitListener(CountryListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onInit(int i) {
		CountryListAdapter adapter = this.adapter;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		// Status -1 is TextToSpeech.ERROR, which leaves the engine unconfigured; any other status
		// sets English. A null engine at this point raises Kotlin's uninitialized-property
		// exception.
		if (i != -1) {
			TextToSpeech textToSpeech = adapter.textToSpeech;
			final String propertyName = "textToSpeech";
			if (textToSpeech != null) {
				textToSpeech.setLanguage(Locale.ENGLISH);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException(propertyName);
				throw null;
			}
		}
	}
}
