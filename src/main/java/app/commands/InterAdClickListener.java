/*
 * On a tap, passes the adapter's activity and a CategoryNavigator built from the row position to
 * AdsInit.inter_call; the navigator's callback_inter opens that row's details screen when it is
 * called.
 */
package app.commands;

import android.view.View;

import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;

public final class InterAdClickListener implements View.OnClickListener {

    public final CommandCategoryAdapter menu;
    public final int position;

    @Override
    public final void onClick(View view) {
        CommandCategoryAdapter adapter = this.menu;
        int    position = this.position;
        AdsInit.inter_call(adapter.context, new CategoryNavigator(position, adapter));
    }

    public InterAdClickListener(CommandCategoryAdapter param, int position) {
        this.menu     = param;
        this.position = position;
    }
}
