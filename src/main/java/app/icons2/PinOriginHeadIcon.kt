@file:JvmName("PinOriginHeadIcon")

package app.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TripOrigin
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ShapesStability

/**
 * Ring marking the trip origin. The receiver is never read; the Material icon is built once and cached by the library.
 */
val ShapesStability.pinOriginHead: ImageVector
    get() = Icons.Filled.TripOrigin
