// Stand-in for androidx.viewbinding's lookup helper, which no registry here serves: see README.
package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewLookup {
    /** The view with the given id below the root view (the root itself excluded), or null. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
