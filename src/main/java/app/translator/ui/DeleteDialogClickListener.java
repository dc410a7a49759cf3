/*
 * Opens the delete confirmation dialog for one row. It builds the dialog from the dialog_delete
 * layout, loads a native ad into it, and wires its yes and no buttons before showing it.
 */
package app.translator.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.dialog.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;

import com.garmenex.android.alexa.voiceassistant.R;
import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;

public final class DeleteDialogClickListener implements View.OnClickListener
{
	public final CountryListAdapter adapter;
	public final int position;

	public DeleteDialogClickListener(CountryListAdapter adapter, int i) {
		this.adapter = adapter;
		this.position = i;
	}

	@Override
	public final void onClick(View view) {
		CountryListAdapter adapter = this.adapter;
		int i = this.position;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		// The dialog is stored on the adapter so that DeleteRunnable can dismiss it later; each
		// click replaces the previously stored dialog.
		adapter.dialog = new Dialog(adapter.activity);
		adapter.dialog.setContentView(R.layout.dialog_delete);
		Dialog dialog = adapter.dialog;
		Intrinsics.checkNotNull(dialog);
		Window window = dialog.getWindow();
		Intrinsics.checkNotNull(window);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
		window.setLayout(-1, -2);
		Dialog cancelDialog = adapter.dialog;
		Intrinsics.checkNotNull(cancelDialog);
		// Not cancelable, so the back key and outside touches leave it open, and closing is left
		// to the buttons' handlers.
		cancelDialog.setCancelable(false);
		Dialog animatedDialog = adapter.dialog;
		Intrinsics.checkNotNull(animatedDialog);
		Window animatedWindow = animatedDialog.getWindow();
		Intrinsics.checkNotNull(animatedWindow);
		animatedWindow.getAttributes().windowAnimations = R.style.animation;
		Activity activity = adapter.activity;
		Dialog adDialog = adapter.dialog;
		Intrinsics.checkNotNull(adDialog);
		// The ad is placed into the dialog's native_layout container.
		AdsInit.medium_native_call(activity, (ViewGroup)
				adDialog.findViewById(R.id.native_layout));
		Dialog yesDialog = adapter.dialog;
		Intrinsics.checkNotNull(yesDialog);
		// Yes deletes the row at position i through DeleteClickListener.
		yesDialog.findViewById(R.id.tv_yes).setOnClickListener(
				new DeleteClickListener(adapter, i));
		Dialog noDialog = adapter.dialog;
		Intrinsics.checkNotNull(noDialog);
		noDialog.findViewById(R.id.tv_no).setOnClickListener(
				new DialogClickListener(2, adapter));
		Dialog shownDialog = adapter.dialog;
		Intrinsics.checkNotNull(shownDialog);
		shownDialog.show();
	}
}
