/*
 * Binds a list of CountryEntry items to rows inflated from item_country. Each row shows the flag
 * World finds for the entry's code, shows the entry's name, and gets a CountryPickClickListener
 * built from this adapter and the row's position.
 */
package com.garmenex.android.alexa.voiceassistant.traslator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blongho.country_data.World;
import com.garmenex.android.alexa.voiceassistant.R;

import java.util.List;

import app.translator.ui.CountryEntry;
import app.translator.ui.CountryPickClickListener;

/**
 * Rows of the country picker, each a flag and a name; a tap hands the pick to the host.
 */
public final class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {
	/**
	 * Declares no members; the adapter only keeps it in host.
	 */
	public interface Host {
	}

	public final Host host;
	public final List<CountryEntry> items;

	public CountryAdapter(Host host, List<CountryEntry> items) {
		this.host = host;
		this.items = items;
	}

	public static final class ViewHolder extends RecyclerView.ViewHolder {
		public final ImageView flag;
		public final TextView name;

		public ViewHolder(View view) {
			super(view);
			flag = view.findViewById(R.id.iv_flag);
			name = view.findViewById(R.id.tv_name);
		}
	}

	@Override
	public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds the row itself.
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false));
	}

	@Override
	public final void onBindViewHolder(ViewHolder holder, int i) {
		CountryEntry entry = items.get(i);
		// entry.flag is a country code, and World.getFlagOf maps it to a drawable resource id.
		holder.flag.setImageResource(World.getFlagOf(entry.flag));
		holder.name.setText(entry.name);
		// The listener keeps the position it is given here, and each rebind replaces the previous
		// listener.
		holder.itemView.setOnClickListener(new CountryPickClickListener(this, i));
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}
}
