package app.ui.shape

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Path

/**
 * A path filling [size] as a rectangle whose four corners are rounded by [cornerRadius].
 */
internal fun drawRoundedRectPath(size: Size, cornerRadius: Float): Path = Path().apply {
    addRoundRect(RoundRect(rect = size.toRect(), cornerRadius = CornerRadius(cornerRadius)))
}
