/*
 * Shows saved SpeechQuery rows in a RecyclerView, each with its text, a delete button and a speak
 * button. The constructor creates a CountryViewModel for database access and a TextToSpeech
 * engine, whose init listener sets it to English. Binding a row attaches listeners that keep the
 * adapter and the row position. Delete opens a confirmation dialog stored in the dialog field, and
 * speak reads the row's text aloud through the shared engine.
 */
package app.translator.ui;

import android.app.Activity;
import android.app.Dialog;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.ListItemBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.data.CountryViewModel;
import app.data.SpeechQuery;

public final class CountryListAdapter extends RecyclerView.Adapter
{
    public Activity activity;
    /**
     * The confirmation dialog most recently opened, set by DeleteDialogClickListener and dismissed
     * by DeleteRunnable.
     */
    public Dialog dialog;
    /**
     * Elements may be null; a null row binds with no text.
     */
    public List<? extends SpeechQuery> items;
    public CountryViewModel repository;
    public TextToSpeech textToSpeech;

	/**
	 * Wraps an inflated row binding; the binding's root RelativeLayout becomes itemView.
	 */
	public final class ViewHolder extends RecyclerView.ViewHolder
	{
	    public ListItemBinding binding;

	    public ViewHolder(ListItemBinding listItemBinding) {
	        super((RelativeLayout) (listItemBinding.root));
	        this.binding = listItemBinding;
	    }
	}

    public CountryListAdapter(FragmentActivity activity, List arraylist) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(arraylist, "arraylist");
        this.activity = activity;
        this.items = arraylist;
        this.repository = new CountryViewModel(activity);
        this.textToSpeech = new TextToSpeech(this.activity, new TtsInitListener(this));
    }

	@Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
		ListItemBinding listItemBinding = ListItemBinding.
				inflate(LayoutInflater.from(this.activity), viewGroup);
        return new ViewHolder(listItemBinding);
    }

	@Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

		TextView nameText = (MaterialTextView) holder.binding.nameText;
		SpeechQuery query = this.items.get(i);
		nameText.setText(query != null ? query.text : null);

        // The row itself gets a no-op listener, so taps only act on the delete and speak buttons,
        // whose listeners capture this position and holder.
        holder.itemView.setOnClickListener(new EmptyClickListener());

		((ShapeableImageView) holder.binding.deleteView).setOnClickListener(
				new DeleteDialogClickListener(this, i));

		((ShapeableImageView) holder.binding.speakView).setOnClickListener(new SpeakClickListener(
				this, holder));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
