/*
 * Provides a shared composable lambda that draws a full-width status bar, using the theme's
 * positive surface and on-accent content colors and a message loaded from string resources.
 */
package home2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.compose.stringResource
import app.bellaza.icons.BellazaStrings as AppStrings
import app.theme2.GalrotixTheme as AppTheme
import components2.NoisyLocationStatusBar

object HomeScreenComposables {
    /**
     * Stored as a property of a Kotlin object, so every caller gets the same lambda instance
     * instead of building a new one on each use.
     */
    val noisyStatusBarLambda:@Composable (AnimatedVisibilityScope) -> Unit = { scope ->
        NoisyLocationStatusBar(
            backgroundColor = AppTheme.colors.surface.positive,
            contentColor = AppTheme.colors.content.onAccent,
            text = stringResource(AppStrings.bellaza_despite_the_disruption_your_current_location_was_found),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
