/*
 * Holds one shared composable lambda, run inside an AnimatedVisibility scope, that draws a
 * full-screen tertiary-surface overlay at half opacity with a centred RerouteLoading indicator.
 * Because the lambda is a val in an object, every caller gets the same instance.
 */
package app.ui.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.shapes.CalbevanTheme

internal object RerouteWaitingViewSingletons {
    /**
     * Pairing the remembered interaction source with indication = null makes the overlay take
     * clicks without showing a ripple.
     */
    val rerouteWaitingViewLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(CalbevanTheme.colors.surface.tertiary.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            // Intentionally empty: the overlay swallows clicks
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Modifier.align(Alignment.Center) overrides the box's TopStart alignment for this
                // child, so the loader sits in the middle.
                RerouteLoading(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
}
