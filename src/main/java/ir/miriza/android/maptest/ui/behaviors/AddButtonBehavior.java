/*
 * Pins a view directly under a sibling whose behavior is AddressBarBehavior, recomputing the
 * view's Y from that sibling's bottom edge each time the sibling changes.
 */
package ir.miriza.android.maptest.ui.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import c.a.a_2;

public class AddButtonBehavior extends CoordinatorLayout.Behavior<View> {

    public AddButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddButtonBehavior() {

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
        return layoutParams.getBehavior() instanceof AddressBarBehavior;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        CoordinatorLayout.LayoutParams lp  = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Example: a bar at y 50 with height 120 and a child top margin of 8 puts the child at
        // 178.
        float y = dependency.getY() + dependency.getHeight();
        child.setY(y+lp.topMargin);
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
        // The child is redrawn once the bar is removed, and it keeps its last Y.
        child.invalidate();
        a_2.a("onDependentViewRemoved: called.");
    }
}
