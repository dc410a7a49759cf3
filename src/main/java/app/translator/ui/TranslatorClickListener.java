/*
 * A click listener with an empty handler, so clicks sent to it have no effect.
 */
package app.translator.ui;

import android.view.View;

public final class TranslatorClickListener implements View.OnClickListener
{
	public TranslatorClickListener() {
	}

	@Override
	public final void onClick(View view) {
	}
}
