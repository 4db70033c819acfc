/*
 * A raw behavior with no overrides, so a view given it gets CoordinatorLayout's default handling
 * and tracks no dependencies.
 */
package ir.miriza.android.maptest.ui.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

public class EmptyBehavior extends CoordinatorLayout.Behavior {

    public EmptyBehavior() {

    }

    public EmptyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
