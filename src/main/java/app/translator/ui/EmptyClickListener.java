/*
 * A click listener whose handler does nothing; list rows use it to ignore taps.
 */
package app.translator.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener
{

	@Override
	public final void onClick(View view) { }
}
