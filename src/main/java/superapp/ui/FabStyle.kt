/*
 * Sealed set of floating-button looks, each pairing a drawable, a SheetColors value and an alpha.
 * Subclasses override the constructor properties so that data-class equality and copy use them.
 */
package superapp.ui

import androidx.annotation.DrawableRes
import taxi.tap30.passenger.feature.superapp.R

sealed class FabStyle(
    @get:DrawableRes open val clickRes: Int,
    open val color: SheetColors,
    open val alpha: Float,
) {
    data class Normal(
        @DrawableRes override val clickRes: Int = R.drawable.fab_normal,
        override val color: SheetColors = SheetColors.NormalColors(),
        override val alpha: Float = 1f,
    ) : FabStyle(clickRes, color, alpha)

    data class Promoted(
        @DrawableRes override val clickRes: Int = R.drawable.fab_promote,
        override val color: SheetColors = SheetColors.PromotedColors(),
        override val alpha: Float = 1f,
    ) : FabStyle(clickRes, color, alpha)

    /**
     * Inactive reuses the normal drawable and colors and differs only by its 0.3 alpha.
     */
    data class Inactive(
        @DrawableRes override val clickRes: Int = R.drawable.fab_normal,
        override val color: SheetColors = SheetColors.NormalColors(),
        override val alpha: Float = 0.3f,
    ) : FabStyle(clickRes, color, alpha)
}
