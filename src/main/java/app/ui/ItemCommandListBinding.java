/*
 * Holds the card root, favorite button and command text of one item_command_list row; the views
 * are passed in already found, and the constructor only stores them.
 */
package app.ui;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of item_command_list.
 */
public final class ItemCommandListBinding {
	public final MaterialCardView root;
	public final MaterialButton btnFavorite;
	public final MaterialTextView tvCommand;

	public ItemCommandListBinding(MaterialCardView root, MaterialButton btnFavorite, MaterialTextView tvCommand) {
		this.root = root;
		this.btnFavorite = btnFavorite;
		this.tvCommand = tvCommand;
	}
}
