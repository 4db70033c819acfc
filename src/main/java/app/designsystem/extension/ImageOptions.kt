package app.designsystem.extension

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.unit.IntSize

/**
 * How a remote image is requested and drawn. A requestSize with a non-positive side leaves the
 * request unconstrained.
 */
@Immutable
data class ImageOptions(
    val alignment: Alignment = Alignment.Center,
    val contentDescription: String? = null,
    val contentScale: ContentScale2 = ContentScale2.Crop,
    val colorFilter: ColorFilter? = null,
    val alpha: Float = DefaultAlpha,
    val requestSize: IntSize = IntSize(-1, -1),
)
