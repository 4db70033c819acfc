/*
 * Adds no logic of its own; views carrying it are the anchors that AddButtonBehavior's
 * layoutDependsOn looks for by type.
 */
package ir.miriza.android.maptest.ui.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class AddressBarBehavior extends CoordinatorLayout.Behavior<View> {

    public AddressBarBehavior() {

    }

    public AddressBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
