/*
 * Defines the looks a rating slot can take, each drawing into the modifier it receives, so the
 * caller decides size and semantics. A number slot shows the localized digit in the disabled
 * colour. A selected slot raises the number in a 28dp rounded badge above a 6dp dot. An unselected
 * slot shows only a 3dp disabled dot.
 */
package ratingslider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import compose.extension.localized
import app.theme2.GalrotixTheme

/**
 * Marked stable so Compose can treat these state objects as stable inputs when deciding whether to
 * skip recomposition.
 */
@Stable
internal sealed interface RatingItemState {
    /**
     * Each implementation shown applies the given modifier to its outermost Box, which keeps
     * RatingItem's semantics on the drawn slot.
     */
    @Composable
    fun Draw(modifier: Modifier, number: Int)

    object NumberState : RatingItemState {
        @Composable
        override fun Draw(modifier: Modifier, number: Int) {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = number.localized(),
                    color = GalrotixTheme.colors.content.disable,
                    style = GalrotixTheme.typography.label.small
                )
            }
        }
    }

    object SelectedState : RatingItemState {
        @Composable
        override fun Draw(modifier: Modifier, number: Int) {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The -6dp offset lifts the badge toward the slot's top edge without changing its
                // measured 28dp size.
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .offset(y = (-6).dp)
                        .clip(GalrotixTheme.shapes.round8)
                        .background(GalrotixTheme.colors.surface.inverseSecondary)
                        .align(Alignment.TopCenter),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = number.localized(),
                        color = GalrotixTheme.colors.content.onInverse,
                        style = GalrotixTheme.typography.label.large
                    )
                }
                // This dot is centred like the unselected 3dp dot, so dots stay on one line while
                // the badge marks the chosen value.
                Spacer(
                    Modifier
                        .clip(GalrotixTheme.shapes.pill)
                        .size(6.dp)
                        .background(GalrotixTheme.colors.content.primary)
                        .align(Alignment.Center)
                )
            }

        }
    }

    object UnselectedState : RatingItemState {
        @Composable
        override fun Draw(modifier: Modifier, number: Int) {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                // No number is drawn here, so only the description set in RatingItem conveys this
                // slot's value.
                Spacer(
                    Modifier
                        .clip(GalrotixTheme.shapes.pill)
                        .size(3.dp)
                        .background(GalrotixTheme.colors.content.disable)
                )
            }
        }
    }

}
