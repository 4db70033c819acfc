/*
 * Builds ripple indications on ThemeAwareRippleIndication and provides a composition local for
 * ripple configuration. The Color-based ripple reuses two shared instances when radius and color
 * are both unspecified. rememberRipple caches that result across recompositions.
 */
package app.shapes

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Stable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.unit.Dp
import app.bellaza.core.ui.designsystem.theme.ThemeAwareRippleIndication

/**
 * Reading this with no provider gives a new default configuration with an unspecified color and a
 * null alpha.
 */
val localRippleConfiguration: ProvidableCompositionLocal<RippleConfiguration2?> =
    compositionLocalOf {
        defaultRippleConfiguration()
    }

/**
 * Shared bounded instance that ripple() returns when radius and color are both unspecified.
 */
private val enabledRipple = ThemeAwareRippleIndication(
    bounded = true,
    radius = Dp.Unspecified,
    color = Color.Unspecified
)

/**
 * Unbounded counterpart of enabledRipple, returned for bounded = false when there is no radius or
 * color.
 */
private val disabledRipple = ThemeAwareRippleIndication(
    bounded = false,
    radius = Dp.Unspecified,
    color = Color.Unspecified
)

fun defaultRippleConfiguration(): RippleConfiguration2 = RippleConfiguration2()

@Composable
fun rememberRipple(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified
): Indication {
    // Keyed on all three arguments, so a change to any one of them rebuilds the indication.
    return remember(bounded, radius, color) {
        ripple(bounded, radius, color)
    }
}

@Stable
fun ripple(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified
): IndicationNodeFactory {
    // Example: ripple(false) takes this branch and returns disabledRipple, while ripple(color =
    // Color.Red) goes to the else branch.
    return if (radius == Dp.Unspecified && color == Color.Unspecified) {
        if (bounded) enabledRipple else disabledRipple
    } else {
        ThemeAwareRippleIndication(
            bounded = bounded,
            radius = radius,
            color = color
        )
    }
}

@Stable
fun ripple(
    color: ColorProducer,
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified
): IndicationNodeFactory {
    // No shared instance is used here; each call builds a new one.
    return ThemeAwareRippleIndication(
        bounded = bounded,
        radius = radius,
        colorProducer = color
    )
}
