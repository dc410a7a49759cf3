package app.commands;

import android.database.Cursor;

import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;
import com.garmenex.android.alexa.voiceassistant.category.CategoryDetailsActivity;
import com.garmenex.android.alexa.voiceassistant.start.StartActivity;

import j3.n_2;

import k3.s_2;

/**
 * One class serves three callback interfaces. kind only matters for the ad callback; b and apply
 * cast target to their own types whatever kind is.
 */
public final class MultiCallback implements AdsInit.callback, l3.b_2.a_2, s_2.a_2 {

    public final int kind;
    public final Object target;

    @Override
    public final void callback_inter() {
        // kind 0 finishes a CategoryDetailsActivity target; any other value treats target as a
        // StartActivity.
        switch (kind) {
            case 0: {
                CategoryDetailsActivity _this = (CategoryDetailsActivity) target;
                int i = CategoryDetailsActivity.CODE;
                _this.finish();
                break;
            }
            default: {
                StartActivity _this2 = (StartActivity) target;
                int i2 = StartActivity.CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_this2, "this$0");
                _this2.finish();
                break;
            }
        }
    }

    @Override
    public final Object b() {
        ((n_2) target).i.b();
        return null;
    }

    @Override
    public final Object apply(Object obj) {
        s_2 _this = (s_2) target;
        Cursor cursor = (Cursor) obj;
        a3.c_2 storeDefault = s_2.t;
        // For every row, column 0 is read as an int and column 1 as a string, and both are passed
        // with MAX_RETRIES_REACHED.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            _this.c(i, g3.c_2.a_2.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    public MultiCallback(int i, Object obj) {
        kind   = i;
        target = obj;
    }
}
