/*
 * Keeps one shared composable lambda for the routing screen's normal mode, run inside an
 * AnimatedVisibility scope. It draws a full-width NoisyLocationStatusBar on the positive surface
 * colour, with onAccent content and a localized message.
 */
package app.ui.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import components2.NoisyLocationStatusBar

internal object RoutingScreenNormalModeSingletons {
    /**
     * The theme colours and the string are read when the lambda composes, so they follow the
     * current theme and locale.
     */
    val normalModeLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            NoisyLocationStatusBar(
                backgroundColor = CalbevanTheme.colors.surface.positive,
                contentColor = CalbevanTheme.colors.content.onAccent,
                text = stringResource(
                    AppStrings.bellaza_despite_the_disruption_we_are_staying_on_track
                ),
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
}
