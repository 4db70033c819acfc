/*
 * Holds Compose sizes for a holder shape, each a Dp kept as its raw float value.
 */
package app.ui.dimens;

import androidx.compose.ui.unit.Dp;

public final class HolderDimens {
    public static final float holderRadiusSmall = Dp.constructor_impl(16);
    public static final float holderHeightLarge = Dp.constructor_impl((float) 95.366);
    public static final float holderHeightSmall = Dp.constructor_impl((float) 25.223);
    public static final float holderBottomRadius = Dp.constructor_impl(20);

    /**
     * Only holderBottomRadius has a getter; the other sizes are read straight from their public
     * static fields.
     */
    public static final float getHolderBottomRadius() {
        return holderBottomRadius;
    }
}
