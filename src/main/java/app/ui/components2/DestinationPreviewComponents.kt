/*
 * Shows a remote map image clipped to rounded corners, with a destination pin whose bottom edge
 * sits on the image's centre.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import app.designsystem.extension.RemoteImage
import app.theme2.GalrotixTheme as AppTheme2

@Composable
fun DestinationPreviewMap(
    mapImage: String,
    mapPinText: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .testTag("RideParameterChangeDialogMapImage")
            .clip(AppTheme2.shapes.round8),
        contentAlignment = Alignment.Center,
    ) {
        RemoteImage(
            modifier = Modifier.fillMaxSize(),
            imageModel = { mapImage },
        )
        // The pin keeps its measured size but is drawn raised by half its height. For a 40 px pin
        // centred in the box, the top moves from centre−20 to centre−40, so its bottom lands on
        // the centre. Odd heights round down, so 41 px shifts by 20.
        NewDestinationPin(
            modifier = Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)

                layout(
                    width = placeable.width,
                    height = placeable.height
                ) {
                    placeable.placeRelative(
                        x = 0,
                        y = -(placeable.height / 2)
                    )
                }
            },
            title = mapPinText
        )
    }
}
