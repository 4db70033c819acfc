/*
 * Has no overrides and only tags anchor views; AboveAnchorBehavior's layoutDependsOn checks for
 * this type to keep its child above them.
 */
package ir.miriza.android.maptest.ui.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class PageAnchorBehavior extends CoordinatorLayout.Behavior<View> {

    public PageAnchorBehavior() {

    }

    public PageAnchorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
