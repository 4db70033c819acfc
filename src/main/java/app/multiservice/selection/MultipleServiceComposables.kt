package app.multiservice.selection

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import multiflex.MultipleServiceModalShimmer

/**
 * Shared composable lambdas for the multiple service selection UI.
 */
internal object MultipleServiceComposables {
    // Loading placeholder shown inside an AnimatedVisibility block
    val shimmerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        MultipleServiceModalShimmer()
    }
}
