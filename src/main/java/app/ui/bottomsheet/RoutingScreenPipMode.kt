/*
 * Renders the picture-in-picture form of the routing screen: a box that fills its space and, when
 * a maneuver model is present, shows only a maneuver bar on a black background pinned to its
 * bottom edge.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.pip.ui.PipManeuverBar
import app.shapes.CalbevanTheme
import app.shapes.ColorPalette.black
import app.tracking.ManeuverUiModel

@Composable
fun RoutingScreenPipMode(modifier: Modifier = Modifier, maneuverUiModel: ManeuverUiModel?) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // With a null model nothing is drawn, but the box still fills its space; the bar's own
        // BottomCenter alignment overrides the box's TopStart default.
        maneuverUiModel?.let {
            PipManeuverBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(black)
                    .padding(CalbevanTheme.paddings.p8),
                maneuverUiModel = maneuverUiModel,
            )
        }
    }
}
