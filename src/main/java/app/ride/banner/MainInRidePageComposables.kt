package app.ride.banner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.feature.BottomSheetGuide
import coriderjustice.ui.components.CoRiderJusticeSuccessCard

/**
 * Held as object vals, so every caller gets the same lambda instances, not new ones each
 * recomposition.
 */
object MainInRidePageComposables {

    val guideSheetLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        BottomSheetGuide()
    }

    val successCardLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        CoRiderJusticeSuccessCard(modifier = Modifier.fillMaxWidth())
    }
}
