package ir.miriza.android.maptest.widgets.animators;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/** The item animator of the old app's lists. */
public class ItemAnimators {

    public static RecyclerView.ItemAnimator create() {
        return new DefaultItemAnimator();
    }
}
