/*
 * Builds the slide-in and slide-out transitions for the entrance bottom sheet, both driven by the
 * same low-bouncy spring with medium-low stiffness.
 */
package ridepreview.entrance

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable

/**
 * Returning the full height means the sheet starts one full height below its resting spot on entry
 * and ends there on exit.
 */
private fun enterOffset(offset: Int) = offset

private fun exitOffset(offset: Int) = offset

@Composable
fun entranceBottomSheetEnterTransition(): EnterTransition = slideInVertically(
    spring(
        dampingRatio = Spring.DampingRatioLowBouncy,
        stiffness = Spring.StiffnessMediumLow,
    ),
    ::enterOffset,
)

@Composable
fun entranceBottomSheetExitTransition(): ExitTransition = slideOutVertically(
    spring(
        dampingRatio = Spring.DampingRatioLowBouncy,
        stiffness = Spring.StiffnessMediumLow,
    ),
    ::exitOffset,
)
