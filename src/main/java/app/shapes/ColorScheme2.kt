/*
 * Holds a theme's eighteen colors. Each color sits in its own Compose snapshot state, seeded from
 * the matching constructor argument. Public read-only properties delegate to those states, so a
 * composable that reads one color is tracked for that color alone. Equality and hashing both run
 * over the current value of every color, so two instances with the same eighteen colors are equal
 * whatever their identity.
 */
package app.shapes

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * Marks the class as stable for the Compose compiler, which may then skip recomposing callers when
 * an equal instance is passed. This relies on equals below comparing every color and on property
 * reads going through snapshot state.
 */
@Stable
class ColorScheme2(
    primaryArg: Color,
    secondaryArg: Color,
    tertiaryArg: Color,
    disableArg: Color,
    inversePrimaryArg: Color,
    inverseSecondaryArg: Color,
    backgroundArg: Color,
    accentArg: Color,
    negativeArg: Color,
    warningArg: Color,
    positiveArg: Color,
    overlayLightArg: Color,
    accentLightArg: Color,
    negativeLightArg: Color,
    warningLightArg: Color,
    positiveLightArg: Color,
    overlayDarkArg: Color,
    infoArg: Color,
) {
    /**
     * With the structural equality policy, storing a Color equal to the current one does not count
     * as a change, so no readers are invalidated by it. The states are private, so only code in
     * this class can write them.
     */
    private val primaryState =  mutableStateOf(primaryArg, structuralEqualityPolicy())
    private val secondaryState =  mutableStateOf(secondaryArg, structuralEqualityPolicy())
    private val tertiaryState =  mutableStateOf(tertiaryArg, structuralEqualityPolicy())
    private val disableState =  mutableStateOf(disableArg, structuralEqualityPolicy())
    private val inversePrimaryState =  mutableStateOf(inversePrimaryArg, structuralEqualityPolicy())
    private val inverseSecondaryState =  mutableStateOf(inverseSecondaryArg, structuralEqualityPolicy())
    private val backgroundState =  mutableStateOf(backgroundArg, structuralEqualityPolicy())
    private val accentState =  mutableStateOf(accentArg, structuralEqualityPolicy())
    private val negativeState =  mutableStateOf(negativeArg, structuralEqualityPolicy())
    private val warningState =  mutableStateOf(warningArg, structuralEqualityPolicy())
    private val positiveState =  mutableStateOf(positiveArg, structuralEqualityPolicy())
    private val overlayLightState =  mutableStateOf(overlayLightArg, structuralEqualityPolicy())
    private val accentLightState =  mutableStateOf(accentLightArg, structuralEqualityPolicy())
    private val negativeLightState =  mutableStateOf(negativeLightArg, structuralEqualityPolicy())
    private val warningLightState =  mutableStateOf(warningLightArg, structuralEqualityPolicy())
    private val positiveLightState =  mutableStateOf(positiveLightArg, structuralEqualityPolicy())
    private val overlayDarkState =  mutableStateOf(overlayDarkArg, structuralEqualityPolicy())
    private val infoState =  mutableStateOf(infoArg, structuralEqualityPolicy())
    /**
     * Each getter reads its state's value through property delegation, which registers the read
     * with the current snapshot observer, such as an active composition.
     */
    val primary: Color by primaryState
    val secondary: Color by secondaryState
    val tertiary: Color by tertiaryState
    val disable: Color by disableState
    val inversePrimary: Color by inversePrimaryState
    val inverseSecondary: Color by inverseSecondaryState
    val background: Color by backgroundState
    val accent: Color by accentState
    val negative: Color by negativeState
    val warning: Color by warningState
    val positive: Color by positiveState
    val overlayLight: Color by overlayLightState
    val accentLight: Color by accentLightState
    val negativeLight: Color by negativeLightState
    val warningLight: Color by warningLightState
    val positiveLight: Color by positiveLightState
    val overlayDark: Color by overlayDarkState
    val info: Color by infoState
    /**
     * Compares all eighteen colors in the same order that hashCode folds them, so equal instances
     * always get equal hashes. With only two colors a and b, the fold would give (0*31+a)*31+b,
     * that is 31a+b.
     */
    override fun equals(other: Any?): Boolean {
        // The is check smart-casts other, so its color properties can be read directly after it.
        return other != null && other is ColorScheme2
            && primary == other.primary
            && secondary == other.secondary
            && tertiary == other.tertiary
            && disable == other.disable
            && inversePrimary == other.inversePrimary
            && inverseSecondary == other.inverseSecondary
            && background == other.background
            && accent == other.accent
            && negative == other.negative
            && warning == other.warning
            && positive == other.positive
            && overlayLight == other.overlayLight
            && accentLight == other.accentLight
            && negativeLight == other.negativeLight
            && warningLight == other.warningLight
            && positiveLight == other.positiveLight
            && overlayDark == other.overlayDark
            && info == other.info
    }

    // Hash seeded with 0, not with 1 as List.hashCode would be
    override fun hashCode(): Int = listOf(
        primary,
        secondary,
        tertiary,
        disable,
        inversePrimary,
        inverseSecondary,
        background,
        accent,
        negative,
        warning,
        positive,
        overlayLight,
        accentLight,
        negativeLight,
        warningLight,
        positiveLight,
        overlayDark,
        info,
    ).fold(0) { hash, color -> hash * 31 + color.hashCode() }
}
