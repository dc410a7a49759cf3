package app.commands;

import android.content.Intent;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;
import com.garmenex.android.alexa.voiceassistant.category.CategoryDetailsActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.text.Strings;

/**
 * type is a sheet state when target is a SideSheetBehavior and a row position when target is a
 * CommandCategoryAdapter; each method casts target to its own type.
 */
public final class CategoryNavigator implements AdsInit.callback, AccessibilityViewCommand {

    public final Object target;
    public final int    type;

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        SideSheetBehavior _this    = (SideSheetBehavior) target;
        int         i        = type;
        // States 1 and 2 (dragging and settling, per the message) are rejected.
        if (i != 1 && i != 2) {
            // The library's setState applies the state at once, or after a pending layout.
            _this.setState(i);
            return true;
        }
        throw new IllegalArgumentException(Strings.concat(new StringBuilder("STATE_"),
                i == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
    }

    @Override
    public final void callback_inter() {
        CommandCategoryAdapter _this  = (CommandCategoryAdapter) target;
        int         i       = type;
        // Position 0 opens favorites with an empty name. Other positions pass the category name as
        // both name and title, so commands.get(0) is never used here.
        if (i == 0) {
            Intent intent = new Intent(_this.context, CategoryDetailsActivity.class);
            intent.putExtra("name", "");
            intent.putExtra("topbarname", "Favorite");
            _this.context.startActivity(intent);
        } else {
            Intent intent2 = new Intent(_this.context, CategoryDetailsActivity.class);
            intent2.putExtra("name", _this.commands.get(i).name);
            intent2.putExtra("topbarname", _this.commands.get(i).name);
            _this.context.startActivity(intent2);
        }
    }

    public CategoryNavigator(int type, Object target) {
        this.target = target;
        this.type   = type;
    }
}
