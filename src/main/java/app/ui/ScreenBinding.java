/*
 * Keeps the header, body, footer and overlay views of a screen for direct access; the screen
 * layout passed in is not stored.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class ScreenBinding {
	public final FrameLayout header, overlay;
	public final RelativeLayout body, footer;
	
	public ScreenBinding(RelativeLayout screen, FrameLayout top, RelativeLayout content, RelativeLayout bottom, FrameLayout scrim) {
		this.header = top;
		this.body = content;
		this.footer = bottom;
		this.overlay = scrim;
	}
}
