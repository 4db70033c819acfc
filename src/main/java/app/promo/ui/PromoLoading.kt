/*
 * Draws a loading placeholder for a promo section: a short header bar above a row of four tall
 * cards. PromoItemLoading owns one infinite transition and hands its progress State to
 * PromoHeaderLoading and to every card, so all placeholders animate in step from one clock.
 */
package app.promo.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import unnamed.Shimmer

@Composable
fun PromoItemLoading(modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition(label = "Promo shimmer")
    // Progress runs linearly from 0 to 1 over 1000 ms after a 200 ms delay, so each repeat lasts
    // 1200 ms before starting again from 0.
    val shimmerProgress = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, delayMillis = 200, easing = LinearEasing),
        ),
        label = "Promo shimmer progress"
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The State object is passed rather than its current value, so this composable does not
        // read the progress itself.
        PromoHeaderLoading(shimmerProgress)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // start padding
            Spacer(Modifier.width(8.dp))

            // The range 0..3 is inclusive, giving four cards. Width: the two 8 dp spacers, four
            // 108 dp cards and five 8 dp spacedBy gaps total 16 + 432 + 40 = 488 dp. The spacer
            // plus its gap puts the first card 16 dp in, matching the header's padding.
            for (it in 0..3) {
                Shimmer(
                    shimmerProgress,
                    modifier = Modifier
                        .width(108.dp)
                        .height(186.dp)
                        .background(
                            GalrotixTheme.colors.surface.tertiary,
                            GalrotixTheme.shapes.round12
                        ),
                    backgroundColor = GalrotixTheme.colors.surface.disable,
                    highlight = GalrotixTheme.colors.surface.tertiary,
                    shape = RoundedCornerShape(8.dp)
                )
            }

            // end padding
            Spacer(Modifier.width(8.dp))

        }

        // Leaves 16 dp below the cards.
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun PromoHeaderLoading(shimmerProgress: State<Float>) {
    // The fixed 44 dp height with centered arrangement places the 12 dp bar vertically in the
    // middle, inset 16 dp horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Shimmer(
            shimmerProgress,
            modifier = Modifier.size(80.dp, 12.dp),
            backgroundColor = GalrotixTheme.colors.surface.disable,
            highlight = GalrotixTheme.colors.surface.tertiary,
            shape = RoundedCornerShape(6.dp)
        )
    }
}
