package app.paymentcard

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The card's painted background: a two-colour gradient under a drawable pattern.
 */
@Immutable
data class CardBackground(
    val gradient: AcceptButtonState,
    @DrawableRes val patternImageRes: Int
)

/**
 * The two colours of a card's gradient, one centred off the left edge and one off the right.
 */
@Immutable
data class AcceptButtonState(
    val leftColor: Color,
    val rightColor: Color
)
