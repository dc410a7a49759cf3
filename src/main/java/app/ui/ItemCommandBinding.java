package app.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of item_command; the icon card is looked up but not kept.
 */
public final class ItemCommandBinding {
	public final ConstraintLayout root;
	public final ImageView ivIcon;
	public final MaterialTextView tvName;

	public ItemCommandBinding(ConstraintLayout root, RelativeLayout cardViewIcon, ImageView ivIcon, MaterialTextView tvName) {
		this.root = root;
		this.ivIcon = ivIcon;
		this.tvName = tvName;
	}
}
