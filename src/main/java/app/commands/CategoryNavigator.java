package app.commands;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;
import com.garmenex.android.alexa.voiceassistant.category.CategoryDetailsActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

import d7.x_2;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import m0.b1_2;
import m0.f0_2;

/**
 * type is a sheet state when target is a SideSheetBehavior and a row position when target is a
 * CommandCategoryAdapter; each method casts target to its own type.
 */
public final class CategoryNavigator implements AdsInit.callback, n0.g_2 {

    public final Object target;
    public final int    type;

    @Override
    public final boolean a(View view) {
        SideSheetBehavior _this    = (SideSheetBehavior) target;
        int         i        = type;
        // States 1 and 2 (dragging and settling, per the message) are rejected.
        if (i != 1 && i != 2) {
            Reference ref = _this.p;
            // With no referenced view yet, the state is applied directly through t.
            if (ref == null || ref.get() == null) {
                _this.t(i);
            } else {
                View child = (View) _this.p.get();
                n6.e_2 settleRunnable = new n6.e_2(_this, i);
                ViewParent parent = child.getParent();
                // If the parent has a layout pending and the child is attached, settling is posted
                // so it runs after layout; otherwise it runs at once.
                if (parent != null && parent.isLayoutRequested()) {
                    WeakHashMap<View, b1_2> weakHashMap = f0_2.a;
                    if (child.isAttachedToWindow()) {
                        child.post(settleRunnable);
                        return true;
                    }
                }
                settleRunnable.run();
            }
            return true;
        }
        throw new IllegalArgumentException(x_2.d(androidx.activity.b_2.b("STATE_"),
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
