/*
 * Holds the two states the credit card can show. Each subclass gives the artwork drawable, a theme
 * background color and an optional overlay icon URL that CreditState reads.
 */
package bnplcredit

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.GalrotixTheme as AppTheme2
import taxi.tap30.passenger.feature.bnpl.R

sealed class CreditStateUiModel {

    /**
     * The annotation targets the getter, so overrides are checked as drawable resource ids.
     */
    @get:DrawableRes
    abstract val artwork: Int

    /**
     * The getter is composable because the theme colors are read from composition, so background
     * can only be read inside a composable.
     */
    @get:Composable
    abstract val background: Color

    abstract val overlayIcon: String?

    data class Active(
        val balance: Long?,
        val provider: String,
        override val overlayIcon: String?,
        val hasDebt: Boolean
    ) : CreditStateUiModel() {

        override val artwork: Int = R.drawable.aw_credit_card_double_card

        override val background: Color
            @Composable
            get() = AppTheme2.colors.surface.accentLight
    }

    data class Overdue(
        val provider: String,
        override val overlayIcon: String?,
        val hasPenalty: Boolean,
    ) : CreditStateUiModel() {

        /**
         * Worked out once when the object is built: hasPenalty true gives the penalty artwork,
         * false gives the deadline artwork.
         */
        override val artwork: Int =
            if (hasPenalty) R.drawable.aw_credit_card_penalty else R.drawable.aw_credit_card_deadline

        override val background: Color
            @Composable
            get() = AppTheme2.colors.surface.negativeLight

    }
}
