/*
 * Keeps a view stacked just above a sibling whose behavior is PageAnchorBehavior. layoutDependsOn
 * picks those siblings. CoordinatorLayout then calls onDependentViewChanged whenever one of them
 * moves or resizes, and the child's Y is recomputed from the anchor's current Y.
 */
package ir.miriza.android.maptest.ui.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import c.a.a_2;

public class AboveAnchorBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * CoordinatorLayout uses this two-argument constructor when the behavior is named in a layout
     * attribute.
     */
    public AboveAnchorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AboveAnchorBehavior() {
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // A gone anchor leaves the child where it already is.
        if (dependency.getVisibility()== View.GONE) {
            a_2.c("onDependentViewChanged: #FIX21a dependency of type %s ignored", dependency.getClass().getSimpleName());
        } else {
            // Both casts assume that child and anchor are direct children of the
            // CoordinatorLayout; any other params type throws ClassCastException.
            CoordinatorLayout.LayoutParams dependencyParams = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
            CoordinatorLayout.LayoutParams childParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            float depY = dependency.getY();
            float depHeight = child.getHeight() + childParams.bottomMargin + dependencyParams.topMargin;
            int parentHeight = parent.getHeight() - child.getHeight();
            // Example: anchor at y 800, child height 100, child bottom margin 16 and anchor top
            // margin 8 give 800 − 124 = 676. The cap of parent height minus child height (1000 −
            // 100 = 900) keeps the child on screen when the anchor slides below the parent.
            float newY = Math.min(depY - depHeight, parentHeight);
            a_2.a("onDependentViewChanged: #FIX21a dep.y=%f child.height=%d child.margin=%d dep.margin=%d parent.height=%d", depY, child.getHeight(), childParams.bottomMargin, dependencyParams.topMargin, parent.getHeight());
            a_2.a("onDependentViewChanged: #FIX21a called to set y=%f", newY);
            child.setY(newY);
        }
        return false;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
        return layoutParams.getBehavior() != null && layoutParams.getBehavior() instanceof PageAnchorBehavior;
    }
}
