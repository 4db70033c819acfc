/*
 * Holds one composable lambda that draws the map attribution with 16 dp start and 4 dp bottom
 * padding, created once with the object.
 */
package app.ridepreview.destination

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.component.OSMAttribute

@Suppress("FunctionName", "ObjectPropertyName")
object DestinationSelectComposableSingletons {
    internal var `lambda-1` = @Composable {
        OSMAttribute(
            Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 4.dp)
        )
    }
}
