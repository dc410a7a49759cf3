/*
 * Sets the tint of a row's favorite button from the repository: the unselect color when the
 * command is unselected, and the select color otherwise. It runs on AsyncTask's background
 * executor, started from each bind.
 */
package app.commands;

import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.garmenex.android.alexa.voiceassistant.R;
import com.google.android.material.button.MaterialButton;

public final class SelectedIconTinter implements Runnable {

    public final CommandListAdapter adapter;
    public final int position;
    public final CommandListAdapter.CommandViewHolder holder;

    @Override
    public final void run() {
        CommandListAdapter adapter = this.adapter;
        int position = this.position;
        CommandListAdapter.CommandViewHolder holder = this.holder;

        // The lookup keys on the command text rather than the position, so rows with the same
        // command text get the same tint.
        if (adapter.database.isUnselected(adapter.commands.get(position).command)) {
            ((MaterialButton) holder.binding.btnFavorite).setIconTint(ColorStateList.valueOf(
                    ContextCompat.getColor(adapter.activity, R.color.unselect)));
        } else {
            ((MaterialButton) holder.binding.btnFavorite).setIconTint(ColorStateList.valueOf(
                    ContextCompat.getColor(adapter.activity, R.color.select)));
        }
    }

    /**
     * position is the adapter index at bind time and must lie within commands.
     */
    public SelectedIconTinter(CommandListAdapter param, int param2, CommandListAdapter.CommandViewHolder param3) {
        adapter  = param;
        position = param2;
        holder   = param3;
    }
}
