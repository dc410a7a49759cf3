/*
 * Speaks the text currently shown in a row's tv_command through the adapter's TextToSpeech engine;
 * queue mode 0 is QUEUE_FLUSH, which drops anything still being spoken.
 */
package app.commands;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public final class SpeakClickListener implements View.OnClickListener {

    public final CommandListAdapter adapter;
    public final CommandListAdapter.CommandViewHolder holder;

    @Override
    public final void onClick(View view) {
        adapter.tts.speak(
                ((MaterialTextView) holder.binding.tvCommand).getText().toString(), 0, null);
    }

    public SpeakClickListener(CommandListAdapter param, CommandListAdapter.CommandViewHolder param2) {
        adapter = param;
        holder  = param2;
    }
}
