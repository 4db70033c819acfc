/*
 * Defines fixed theme presets, each combining a two-stop gradient with label colors. Every label
 * background passes a base color through darkenColor at its default 5%, so the label sits one
 * shade deeper than its base.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object ThemeStyles {
    /**
     * The presets are built once when ThemeStyles is first accessed, and every caller shares the
     * same instances.
     */
    val clay = ThemeStyle(
        gradient = GradientColors(
            start = Color(0xFFFED7D2),
            end = Color(0xFFD5E2FC)
        ),
        label = LabelColors(
            text = Color(0xFF000000),
            background = darkenColor(Color(0xFFFED7D2))
        )
    )

    val whisper = ThemeStyle(
        gradient = GradientColors(
            start = Color(0xFFD4E1FC),
            end = Color(0xFFC6C1F9)
        ),
        label = LabelColors(
            text = Color(0xFF000000),
            background = darkenColor(Color(0xFFD4E2FC))
        )
    )

    val azure = ThemeStyle(
        gradient = GradientColors(
            start = Color(0xFFFFEFED),
            end = Color(0xFFE8E5FC)
        ),
        label = LabelColors(
            text = Color(0xFF000000),
            background = darkenColor(Color(0xFFFFEFED))
        )
    )

    /**
     * The label background derives from this gradient's start color, as it does for clay, azure
     * and evraLio.
     */
    val flame = ThemeStyle(
        gradient = GradientColors(
            start = Color(0xFFFFF2D9),
            end = Color(0xFFFFE2D4)
        ),
        label = LabelColors(
            text = Color(0xFF000000),
            background = darkenColor(Color(0xFFFFF2D9))
        )
    )

    /**
     * Start and end are the same color, so this gradient renders as a flat fill. Its label text
     * color also differs from the other presets.
     */
    val grayscale = ThemeStyle(
        gradient = GradientColors(
            start = Color(0xFF323333),
            end = Color(0xFF323333)
        ),
        label = LabelColors(
            text = Color(0xFFFFFFFF),
            background = darkenColor(Color(0xFF000000))
        )
    )

    /**
     * This label background comes from the gradient start color, so changing that start color
     * changes the label background only if it is edited here too.
     */
    val evraLio = ThemeStyle(
        gradient = GradientColors(
            start = Color(0xFFFFCF70),
            end = Color(0xFFFFEECD)
        ),
        label = LabelColors(
            text = Color(0xFF000000),
            background = darkenColor(Color(0xFFFFCF70))
        )
    )
}
