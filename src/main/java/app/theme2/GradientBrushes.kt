/*
 * Holds six theme gradient brushes in Compose snapshot state. The constructor fills the private
 * state holders, and read-only properties expose their current values. equals and hashCode compare
 * and hash all six brushes by value.
 */
package app.theme2

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Brush
import java.util.Objects

@Stable
class GradientBrushes(
    blue: Brush,
    grayBlue: Brush,
    red: Brush,
    gold: Brush,
    green: Brush,
    bottomShadow: Brush,
) {
    /**
     * Each brush has its own state holder, so reading one property during composition subscribes
     * the reader to that brush alone.
     */
    private var _blue by mutableStateOf(blue)
    private var _grayBlue by mutableStateOf(grayBlue)
    private var _red by mutableStateOf(red)
    private var _gold by mutableStateOf(gold)
    private var _green by mutableStateOf(green)
    private var _bottomShadow by mutableStateOf(bottomShadow)

    val blue: Brush get() { return _blue }
    val grayBlue: Brush get() { return _grayBlue}
    val red : Brush get() { return _red }
    val gold : Brush get() { return _gold }
    val green : Brush get() { return _green }

    val bottomShadow: Brush get() { return _bottomShadow}

    override fun equals(other: Any?) : Boolean {
        return other is GradientBrushes &&
                blue == other.blue &&
                grayBlue == other.grayBlue &&
                red == other.red &&
                gold == other.gold &&
                green == other.green &&
                bottomShadow == other.bottomShadow
    }
    /**
     * Hashes the same six values that equals compares, so equal instances share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(blue, grayBlue, red, gold, green, bottomShadow)
    }

}
