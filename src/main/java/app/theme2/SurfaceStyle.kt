/*
 * Groups a surface's colors, content colors, border colors and gradient brushes as Compose state
 * for one styled surface. copy builds a new instance with the chosen parts replaced.
 * updateColorsFrom changes this instance in place, so readers see the new colors without a new
 * object.
 */
package app.theme2

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.util.Objects

@Stable
class SurfaceStyle (
    surface: SurfaceColors,
    content: SemanticColors2,
    border: SemanticColors,
    surfaceGradient: GradientBrushes) {

    var surface by mutableStateOf(surface)
    var content by mutableStateOf(content)
    var border by mutableStateOf(border)
    val surfaceGradient by mutableStateOf(surfaceGradient)

    fun copy(
        surface: SurfaceColors = this.surface,
        content: SemanticColors2 = this.content,
        border: SemanticColors = this.border,
        surfaceGradient: GradientBrushes = this.surfaceGradient,
    ): SurfaceStyle = SurfaceStyle(surface, content, border, surfaceGradient)

    override fun equals(other: Any?) : Boolean {
        return other is SurfaceStyle &&
                surface == other.surface &&
                content == other.content &&
                border == other.border &&
                surfaceGradient == other.surfaceGradient
    }

    override fun hashCode(): Int {
        return Objects.hash(surface, content, border, surfaceGradient)
    }
    /**
     * Assigns the three mutable parts from other. surfaceGradient is a val and keeps its value, so
     * only copy yields a different gradient.
     */
    fun updateColorsFrom(other: SurfaceStyle) {
        surface = other.surface
        content = other.content
        border = other.border
    }
}
