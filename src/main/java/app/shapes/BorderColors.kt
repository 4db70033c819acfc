/*
 * Holds the nine border colors of a theme, each in Compose snapshot state so that composition
 * tracks its reads. The setters are private and nothing in the class writes them, so the values
 * stay as constructed. equals and hashCode work over the same eight colors and leave out accent,
 * so equal instances always hash alike.
 */
package app.shapes

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

@Stable
class BorderColors(
    primary: Color,
    secondary: Color,
    selected: Color,
    accent: Color,
    inversePrimary: Color,
    focus: Color,
    negative: Color,
    positive: Color,
    warning: Color
) {
    // Border
    @get:JvmName("getPrimary_0d7_KjU") var primary: Color by mutableStateOf(primary)
        private set
    /**
     * JvmName fixes the JVM name of each getter that carries it; selected, inversePrimary and
     * focus keep their default names.
     */
    @get:JvmName("getSecondary_0d7_KjU") var secondary: Color by mutableStateOf(secondary)
        private set
    var selected: Color by mutableStateOf(selected)
        private set
    @get:JvmName("getAccent_0d7_KjU") var accent: Color by mutableStateOf(accent)
        private set
    var inversePrimary: Color by mutableStateOf(inversePrimary)
        private set
    var focus: Color by mutableStateOf(focus)
        private set
    @get:JvmName("getNegative_0d7_KjU") var negative: Color by mutableStateOf(negative)
        private set
    @get:JvmName("getPositive_0d7_KjU") var positive: Color by mutableStateOf(positive)
        private set
    @get:JvmName("getWarning_0d7_KjU") var warning: Color by mutableStateOf(warning)
        private set

    // accent takes no part in equality or hashing
    override fun equals(other: Any?): Boolean {
        return other is BorderColors &&
            primary == other.primary &&
            secondary == other.secondary &&
            selected == other.selected &&
            inversePrimary == other.inversePrimary &&
            focus == other.focus &&
            negative == other.negative &&
            positive == other.positive &&
            warning == other.warning
    }

    override fun hashCode(): Int {
        val values = arrayOf<Any?>(
            primary, secondary, selected, inversePrimary, focus, negative, positive, warning
        )
        var result = 0
        for (value in values) {
            // Each step multiplies by 31 and adds the next hash, so values a, b, c give 961a + 31b
            // + c, wrapping on Int overflow.
            result = result * 31 + (value?.hashCode() ?: 0)
        }
        return result
    }
}
