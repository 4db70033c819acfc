/*
 * Holds four fixed Dp sizes, stored as raw floats and set once in the static initializer. Only the
 * bottom radius has a getter; the other sizes are read directly as fields.
 */
package menu.oneprofile.component;

import androidx.compose.ui.unit.Dp;

public final class HolderDimens {
    public static final float holderBottomRadius;
    public static final float holderHeight;
    public static final float holderPadding;
    public static final float holderWidth;

    static {
        holderPadding = Dp.constructor_impl(16);
        holderWidth = Dp.constructor_impl((float)95.366);
        holderHeight = Dp.constructor_impl((float)25.223);
        holderBottomRadius = Dp.constructor_impl(20);
    }

    public static final float getHolderBottomRadius() {
        return holderBottomRadius;
    }
}
