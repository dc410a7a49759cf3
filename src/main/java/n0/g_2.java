package n0;

import android.view.View;

/**
 * An accessibility action on a view; true when it was handled.
 */
public interface g_2 {
    boolean a(View view);
}
