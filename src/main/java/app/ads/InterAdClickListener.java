package app.ads;

import android.content.Intent;

import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;
import com.garmenex.android.alexa.voiceassistant.traslator.CountryListActivity;

import app.voice.VoiceAssistantFragment;

/**
 * Runs after the interstitial step; kind 1 opens the country picker from the fragment.
 */
public final class InterAdClickListener implements AdsInit.callback {
	public final int kind;
	public final VoiceAssistantFragment fragment;

	public InterAdClickListener(int kind, VoiceAssistantFragment fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void callback_inter() {
		switch (kind) {
			case 1:
				// 2908 is the request code the fragment's onActivityResult reads the pick from.
				fragment.startActivityForResult(new Intent(fragment.requireActivity(), CountryListActivity.class), 2908);
				break;
		}
	}
}
