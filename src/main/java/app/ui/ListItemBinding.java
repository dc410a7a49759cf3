/*
 * Inflates list_item into a RelativeLayout and finds its tv_name, iv_delete and iv_speak children
 * once, so each row's views are looked up a single time.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garmenex.android.alexa.voiceassistant.R;

/**
 * Views of one stored-query row: its text, the delete and the speak buttons.
 */
public final class ListItemBinding {
	public final RelativeLayout root;
	public final View nameText, deleteView, speakView;

	public ListItemBinding(RelativeLayout root) {
		this.root = root;
		this.nameText = root.findViewById(R.id.tv_name);
		this.deleteView = root.findViewById(R.id.iv_delete);
		this.speakView = root.findViewById(R.id.iv_speak);
	}

	public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		// attachToRoot is false: parent only supplies the layout params, and the list attaches the
		// row itself.
		return new ListItemBinding((RelativeLayout) inflater.inflate(R.layout.list_item, parent, false));
	}
}
