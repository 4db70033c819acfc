package ride.preview3

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.painter.Painter

/**
 * Equality includes icon and action, so a new lambda makes options unequal.
 */
@Stable
data class RidePreviewOption(
    val title: String,
    val icon: Painter,
    val action: () -> Unit
)
