package app.views;

import android.view.View;

public final class ViewFinder {

    /**
     * The view with the given id in the tree under root, or null when the tree lacks it.
     */
    public static View findView(View root, int id) {
        return root.findViewById(id);
    }
}
