/*
 * Groups a button, its circular-reveal container and its label so callers can reach them directly;
 * the RelativeLayout passed to the constructor is not kept.
 */
package app.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;

public final class ButtonViewHolder {
	public final MaterialButton button;
	public final CircularRevealFrameLayout container;
	public final TextView label;
	
	public ButtonViewHolder(RelativeLayout layout, CircularRevealFrameLayout container, MaterialButton button, TextView label) {
		this.container = container;
		this.button = button;
		this.label = label;
	}
}
