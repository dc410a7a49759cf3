// Stand-in for the country-data library (com.blongho:country-data), which is not served here:
// maps a country code to the app's flag placeholder drawable "flag_<code>", or to the globe.
package com.blongho.country_data;

import com.garmenex.android.alexa.voiceassistant.R;

import java.util.Locale;

public final class World {
	public static int getFlagOf(String code) {
		try {
			return R.drawable.class.getField("flag_" + code.toLowerCase(Locale.ROOT)).getInt(null);
		} catch (ReflectiveOperationException e) {
			return R.drawable.globe;
		}
	}
}
