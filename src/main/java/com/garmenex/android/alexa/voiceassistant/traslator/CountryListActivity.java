/*
 * Builds CountryEntry items from the countries string array and lists them in rv_country through a
 * CountryAdapter whose host wraps this activity. It also sets up the back icon and loads a native
 * ad into native_layout.
 */
package com.garmenex.android.alexa.voiceassistant.traslator;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmenex.android.alexa.voiceassistant.R;
import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;

import java.util.ArrayList;
import java.util.List;

import app.translator.ui.AdCloseCallback;
import app.translator.ui.BackClickListener;
import app.translator.ui.CountryEntry;
import app.voice.ActivityHolder;

/**
 * Country picker, started for a result: a pick returns the extras "flag" (country code) and
 * "countryname". Back goes through the back ad first.
 */
public class CountryListActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_country_list);
		// Each item is "<code> <name>".
		List<CountryEntry> items = new ArrayList<>();
		for (String item : getResources().getStringArray(R.array.countries)) {
			// A limit of 2 splits only at the first space, so names with spaces stay whole: "us
			// United States" gives the code "us" and the name "United States". Each item must
			// contain a space, or parts[1] is out of range.
			String[] parts = item.split(" ", 2);
			// The two middle fields are left null.
			items.add(new CountryEntry(parts[0], null, null, parts[1]));
		}
		RecyclerView list = findViewById(R.id.rv_country);
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(new CountryAdapter(new ActivityHolder(this), items));
		findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
		AdsInit.native_call(this, (ViewGroup) findViewById(R.id.native_layout));
	}

	@Override
	public void onBackPressed() {
		// Back goes to the ads back call with an AdCloseCallback for this activity, not straight
		// to super.
		AdsInit.back_call(this, new AdCloseCallback(this));
	}
}
