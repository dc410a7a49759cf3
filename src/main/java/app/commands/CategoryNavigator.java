/*
 * Serves two callbacks, and what type means depends on which one runs. As an accessibility
 * command, target is a SideSheetBehavior and type is the state to set. As the ad callback, target
 * is a CommandCategoryAdapter and type is a row position, for which CategoryDetailsActivity is
 * opened.
 */
package app.commands;

import android.content.Intent;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;
import com.garmenex.android.alexa.voiceassistant.category.CategoryDetailsActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.text.Strings;

public final class CategoryNavigator implements AdsInit.callback, AccessibilityViewCommand {

    public final Object target;
    public final int    type;

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        SideSheetBehavior behavior = (SideSheetBehavior) target;
        // States 1 and 2 are rejected with an exception whose message names them DRAGGING and
        // SETTLING; any other value is passed on to the behavior.
        if (type != 1 && type != 2) {
            // The library's setState applies the state at once, or after a pending layout.
            behavior.setState(type);
            return true;
        }
        throw new IllegalArgumentException(Strings.concat(new StringBuilder("STATE_"),
                type == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
    }

    @Override
    public final void callback_inter() {
        CommandCategoryAdapter adapter = (CommandCategoryAdapter) target;
        // Position 0 opens the details screen titled Favorite with an empty name; any other
        // position passes that row's name as both extras.
        if (type == 0) {
            Intent intent = new Intent(adapter.context, CategoryDetailsActivity.class);
            intent.putExtra("name", "");
            intent.putExtra("topbarname", "Favorite");
            adapter.context.startActivity(intent);
        } else {
            Intent intent2 = new Intent(adapter.context, CategoryDetailsActivity.class);
            intent2.putExtra("name", adapter.commands.get(type).name);
            intent2.putExtra("topbarname", adapter.commands.get(type).name);
            adapter.context.startActivity(intent2);
        }
    }

    public CategoryNavigator(int type, Object target) {
        this.target = target;
        this.type   = type;
    }
}
