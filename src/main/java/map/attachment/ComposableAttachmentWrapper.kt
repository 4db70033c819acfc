/*
 * Wraps one attachment's composable content in PassengerTheme and a top-start Box with fixed
 * asymmetric padding. Only the coordinate list's size and the given index are passed on to the
 * content; the coordinates themselves are never read here.
 */
package map.attachment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.theme2.PassengerTheme
import taxi.tap30.passenger.domain.entity.Coordinates

@Composable
fun ComposableAttachmentWrapper(
    content: @Composable (endCoordinatesInt: Int, index: Int) -> Unit,
    coordinates: ImmutableList<Coordinates>,
    index: Int
) {
    PassengerTheme {
        Box(
            modifier = Modifier.padding(
                start = 4.dp,
                top = 34.dp,
                end = 38.dp,
                bottom = 34.dp
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // With three coordinates and index 1, the content receives (3, 1).
            content(coordinates.size, index)
        }
    }
}
