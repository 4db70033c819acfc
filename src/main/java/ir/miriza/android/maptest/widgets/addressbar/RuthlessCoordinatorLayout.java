/*
 * A CoordinatorLayout subclass whose constructors and single override only call the superclass, so
 * children are laid out exactly as CoordinatorLayout does it.
 */
package ir.miriza.android.maptest.widgets.addressbar;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RuthlessCoordinatorLayout extends CoordinatorLayout {

    public RuthlessCoordinatorLayout(Context context) {
        super(context);
    }

    public RuthlessCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RuthlessCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the superclass's result unchanged.
     */
    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return super.generateLayoutParams(p);
    }

}
