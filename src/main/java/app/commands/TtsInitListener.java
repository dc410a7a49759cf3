/*
 * Once the adapter's TextToSpeech engine reports any status other than -1, which is ERROR, sets
 * the engine's language to UK English.
 */
package app.commands;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final CommandListAdapter tts;

    @Override
    public final void onInit(int status) {
        if (status != -1) {
            tts.tts.setLanguage(Locale.UK);
        }
    }

    public TtsInitListener(CommandListAdapter param) {
        tts = param;
    }
}
