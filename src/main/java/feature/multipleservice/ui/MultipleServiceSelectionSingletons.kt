/*
 * Keeps one shared composable lambda that draws the multiple-service modal shimmer inside an
 * animated visibility scope.
 */
package feature.multipleservice.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import multiflex.MultipleServiceModalShimmer

// AnimatedVisibility content that shows the multiple-service modal shimmer.
object MultipleServiceSelectionSingletons {
    /**
     * Held in an object as a val, so every caller gets the same lambda instance.
     */
    internal val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        { MultipleServiceModalShimmer() }
}
