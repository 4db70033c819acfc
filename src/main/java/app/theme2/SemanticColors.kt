/*
 * Holds nine semantic theme colors in Compose snapshot state and exposes them through read-only
 * getters. Equality and hashing run over all nine current colors, so two instances built from the
 * same colors are equal and hash alike, even though each has its own state holders.
 */
package app.theme2

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import java.util.Objects

@Stable
class SemanticColors(
    primary: Color,
    secondary: Color,
    inversePrimary: Color,
    selected: Color,
    focus: Color,
    accent: Color,
    negative: Color,
    positive: Color,
    warning: Color,
) {
    /**
     * The fields are declared in a different order from the constructor parameters, with accent
     * last. equals and hashCode follow this field order.
     */
    private var _primary by mutableStateOf(primary)
    private var _secondary by mutableStateOf(secondary)
    private var _inversePrimary by mutableStateOf(inversePrimary)
    private var _selected by mutableStateOf(selected)
    private var _focus by mutableStateOf(focus)
    private var _negative by mutableStateOf(negative)
    private var _positive by mutableStateOf(positive)
    private var _warning by mutableStateOf(warning)
    private var _accent by mutableStateOf(accent)

    /**
     * The annotation sets the JVM name of this getter to exactly the name given, so code outside
     * Kotlin links against that name.
     */
    @get:JvmName("getPrimary_0d7_KjU") val primary : Color get() { return _primary }
    val secondary : Color get() { return _secondary }
    val inversePrimary : Color get() { return _inversePrimary }
    val selected : Color get() { return _selected }
    val focus : Color get() { return _focus }
    val negative : Color get() { return _negative }
    val positive : Color get() { return _positive }
    val warning : Color get() { return _warning }
    val accent : Color get() { return _accent }

    override fun equals(other: Any?): Boolean =
        other is SemanticColors &&
        primary == other.primary &&
        secondary == other.secondary &&
        inversePrimary == other.inversePrimary &&
        selected == other.selected &&
        focus == other.focus &&
        negative == other.negative &&
        positive == other.positive &&
        warning == other.warning &&
        accent == other.accent

    /**
     * Objects.hash depends on argument order. This order matches equals, so equal instances give
     * the same hash.
     */
    override fun hashCode(): Int = Objects.hash(
        primary,
        secondary,
        inversePrimary,
        selected,
        focus,
        negative,
        positive,
        warning,
        accent)
}
