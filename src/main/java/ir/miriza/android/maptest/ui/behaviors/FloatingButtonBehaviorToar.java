/*
 * Lifts a view out of the way of any Snackbar. Each Snackbar layout is a dependency, and on every
 * change the child's translationY is set to the largest upward shift that any overlapping snackbar
 * needs.
 */
package ir.miriza.android.maptest.ui.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class FloatingButtonBehaviorToar extends CoordinatorLayout.Behavior<View> {

    public FloatingButtonBehaviorToar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingButtonBehaviorToar() {

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return (dependency instanceof Snackbar.SnackbarLayout);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            float translationY = computeSnackbarOffset(parent, child);
            ViewCompat.setTranslationY(child, translationY);
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

    /**
     * Starts at 0 and only goes lower, so the child is never pushed down. With no overlapping
     * snackbar the result is 0 and the child returns to rest.
     */
    private float computeSnackbarOffset(CoordinatorLayout parent, View fab) {
        float minOffset = 0f;
        final List<View> dependencies = parent.getDependencies(fab);
        for (int i = 0, count = dependencies.size(); i < count; i++) {
            final View view = dependencies.get(i);
            if (view instanceof Snackbar.SnackbarLayout && parent.doViewsOverlap(fab, view)) {
                // Example: a 144-pixel snackbar fully shown (translationY 0) gives −144; halfway
                // in, at translationY 72, it gives −72.
                minOffset = Math.min(minOffset, ViewCompat.getTranslationY(view)
                        - view.getHeight());
            }
        }
        return minOffset;
    }
}
