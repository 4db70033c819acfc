package app.smartcommute.preview2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.smartcommute.preview.SmartCommuteShimmer

/**
 * Kept in an object so the lambda is created once, not per recomposition.
 */
object SmartCommuteComposableSingletons {
    // Loading placeholder shown inside an AnimatedVisibility block
    internal val shimmerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        SmartCommuteShimmer()
    }
}
