package app.draveto.preview2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.draveto.preview.DraveToShimmer

/**
 * Kept in an object so the lambda is created once, not per recomposition.
 */
object DraveToComposableSingletons {
    // Loading placeholder shown inside an AnimatedVisibility block
    internal val shimmerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        DraveToShimmer()
    }
}
