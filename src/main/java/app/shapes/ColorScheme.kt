/*
 * Bundles surface, content and border color groups into one scheme whose three slots are snapshot
 * state. copy returns a new scheme and takes any group not passed from this one. updateColorsFrom
 * replaces the slots of an existing scheme in place, so code reading that scheme sees the new
 * groups.
 */
package app.shapes

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@Stable
class ColorScheme(
    surface: SurfaceColors,
    content: ContentColors,
    border: BorderColors,
) {
    var surface: SurfaceColors by mutableStateOf(
        value = surface
    )
        internal set

    var content: ContentColors by mutableStateOf(
        value = content
    )
        internal set

    var border: BorderColors by mutableStateOf(
        value = border
    )
        internal set

    fun copy(
        surface: SurfaceColors = this.surface,
        content: ContentColors = this.content,
        border: BorderColors = this.border,
    ): ColorScheme {
        return ColorScheme(
            surface = surface,
            content = content,
            border = border
        )
    }

    /**
     * Assigns the other scheme's group objects by reference, so both schemes then share the same
     * groups.
     */
    fun updateColorsFrom(other: ColorScheme) {
        surface = other.surface
        content = other.content
        border = other.border
    }

    override fun equals(other: Any?): Boolean {
        return other is ColorScheme &&
            surface == other.surface &&
            content == other.content &&
            border == other.border
    }

    // Hash built from the same color groups that equals compares
    override fun hashCode(): Int {
        // For group hashes s, c and b this is 961s + 31c + b.
        return 31 * (31 * surface.hashCode() + content.hashCode()) + border.hashCode()
    }
}
