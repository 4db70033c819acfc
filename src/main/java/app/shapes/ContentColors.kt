/*
 * Holds the thirteen content colors of a theme, each in Compose snapshot state so that composition
 * tracks its reads. The setters are private and the class never writes them after construction.
 * equals compares all thirteen, and hashCode folds the same thirteen in the same order, so equal
 * instances hash alike.
 */
package app.shapes

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

@Stable
class ContentColors(
    primary: Color,
    secondary: Color,
    tertiary: Color,
    onInverse: Color,
    disable: Color,
    accent: Color,
    negative: Color,
    warning: Color,
    positive: Color,
    onAccent: Color,
    onNegative: Color,
    onWarning: Color,
    onPositive: Color,
) {
    /**
     * JvmName sets the JVM getter name; onInverse is the only property without one.
     */
    @get:JvmName("getPrimary_0d7_KjU") var primary: Color by mutableStateOf(primary)
        private set
    @get:JvmName("getSecondary_0d7_KjU") var secondary: Color by mutableStateOf(secondary)
        private set
    @get:JvmName("getTertiary_0d7_KjU") var tertiary: Color by mutableStateOf(tertiary)
        private set
    var onInverse: Color by mutableStateOf(onInverse)
        private set
    @get:JvmName("getDisable_0d7_KjU") var disable: Color by mutableStateOf(disable)
        private set
    @get:JvmName("getAccent_0d7_KjU") var accent: Color by mutableStateOf(accent)
        private set
    @get:JvmName("getNegative_0d7_KjU") var negative: Color by mutableStateOf(negative)
        private set
    @get:JvmName("getWarning_0d7_KjU") var warning: Color by mutableStateOf(warning)
        private set
    @get:JvmName("getPositive_0d7_KjU") var positive: Color by mutableStateOf(positive)
        private set
    @get:JvmName("getOnAccent_0d7_KjU") var onAccent: Color by mutableStateOf(onAccent)
        private set
    @get:JvmName("getOnNegative_0d7_KjU") var onNegative: Color by mutableStateOf(onNegative)
        private set
    @get:JvmName("getOnWarning_0d7_KjU") var onWarning: Color by mutableStateOf(onWarning)
        private set
    @get:JvmName("getOnPositive_0d7_KjU") var onPositive: Color by mutableStateOf(onPositive)
        private set

    /**
     * Unlike BorderColors, no color is left out here, so a difference in any one of the thirteen
     * makes two instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ContentColors &&
            primary == other.primary &&
            secondary == other.secondary &&
            tertiary == other.tertiary &&
            onInverse == other.onInverse &&
            disable == other.disable &&
            accent == other.accent &&
            negative == other.negative &&
            warning == other.warning &&
            positive == other.positive &&
            onAccent == other.onAccent &&
            onNegative == other.onNegative &&
            onWarning == other.onWarning &&
            onPositive == other.onPositive
    }

    override fun hashCode(): Int {
        val values = arrayOf<Any?>(
            primary, secondary, tertiary, onInverse, disable, accent, negative,
            warning, positive, onAccent, onNegative, onWarning, onPositive
        )
        var result = 0
        for (value in values) {
            // Starting from 0, each color's hash is added after the running result is multiplied
            // by 31, so with thirteen values the first is weighted by 31 to the twelfth power,
            // wrapping on Int overflow.
            result = result * 31 + (value?.hashCode() ?: 0)
        }
        return result
    }
}
