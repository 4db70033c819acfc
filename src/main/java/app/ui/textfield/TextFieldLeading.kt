/*
 * Pairs a leading icon image resource with an optional tint colour.
 */
package app.ui.textfield

import androidx.compose.ui.graphics.Color
import dev.icerock.moko.resources.ImageResource as c_2

data class TextFieldLeading(
    val icon: c_2,
    val tint: Color? = null
)
