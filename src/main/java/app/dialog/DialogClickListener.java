package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.translator.ui.CountryListAdapter;

/**
 * Dialog buttons; kind 2 is No in the delete dialog, which closes it and keeps the row.
 */
public final class DialogClickListener implements View.OnClickListener {
	public final int kind;
	public final CountryListAdapter adapter;

	public DialogClickListener(int kind, CountryListAdapter adapter) {
		this.kind = kind;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 2:
				Dialog dialog = adapter.dialog;
				dialog.dismiss();
				break;
		}
	}
}
