/*
 * Pairs an image resource with the Color to draw it in.
 */
package app.ui.models

import androidx.compose.ui.graphics.Color
import dev.icerock.moko.resources.ImageResource as DrawableResource

public data class IconColorResource(
    val iconResource: DrawableResource,
    val color: Color,
)
