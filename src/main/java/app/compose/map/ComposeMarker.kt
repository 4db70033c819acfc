/*
 * Holds a keyed map marker whose composable content is drawn at its screen position.
 */
package app.compose.map

import android.graphics.PointF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

data class ComposeMarker(
    val key: String,
    val position: PointF,
    @Stable val content: @Composable (PointF) -> Unit,
)
