package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.text3.ColorPalette.blue400
import app.theme2.GalrotixTheme as AppTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import app.architecture.StringResource as ButtonText
import taxi.tap30.passenger.core.compose.R

/**
 * Kotlin form of GalrotixSafetyButtonState.java (whose composable getters take the Composer and
 * cannot be read from Kotlin). Three fixed looks for a safety button; every getter reads the theme
 * or string resources, so it must be read during composition.
 */
@Immutable
interface GalrotixSafetyButtonState {

    /** Null in Maximal and Minimal: callers fall back to their own background. */
    @get:Composable
    val buttonBackgroundColor: Color?

    /** Text plus the safety-tick icon in Activated and Maximal, the icon alone in Minimal. */
    @get:Composable
    val buttonContent: ButtonContent

    @get:Composable
    val buttonText: ButtonText

    @get:Composable
    val buttonTextColor: Color

    @get:Composable
    val buttonType: ButtonType

    @get:Composable
    val contentDescription: String

    /** In Maximal and Minimal this equals the tint given in buttonContent. */
    @get:Composable
    val iconTint: Color

    object Activated : GalrotixSafetyButtonState {
        // Non-null here: only Activated supplies its own background.
        override val buttonBackgroundColor: Color
            @Composable get() = blue400

        override val buttonContent: ButtonContent
            @Composable get() = ButtonContent.Pill(
                buttonText.value,
                ButtonIcon.ButtonIconVector(AppTheme.icons.filled.safetyTick),
                null,
            )

        override val buttonText: ButtonText
            @Composable get() = ButtonText.Resource(R.string.safety_in_progress_threedots)

        override val buttonTextColor: Color
            @Composable get() = AppTheme.colors.surface.primary

        override val buttonType: ButtonType
            @Composable get() = ButtonType.Primary

        override val contentDescription: String
            @Composable get() = stringResource(R.string.safety_in_progress_content_description)

        override val iconTint: Color
            @Composable get() = AppTheme.colors.surface.primary
    }

    object Maximal : GalrotixSafetyButtonState {
        override val buttonBackgroundColor: Color?
            @Composable get() = null

        override val buttonContent: ButtonContent
            @Composable get() = ButtonContent.Pill(
                buttonText.value,
                ButtonIcon.ButtonIconVector(AppTheme.icons.filled.safetyTick),
                blue400,
            )

        override val buttonText: ButtonText
            @Composable get() = ButtonText.Resource(R.string.sollafen_safety_center)

        override val buttonTextColor: Color
            @Composable get() = AppTheme.colors.content.primary

        override val buttonType: ButtonType
            @Composable get() = ButtonType.Elevated

        override val contentDescription: String
            @Composable get() = stringResource(R.string.sollafen_safety_center)

        override val iconTint: Color
            @Composable get() = blue400
    }

    object Minimal : GalrotixSafetyButtonState {
        override val buttonBackgroundColor: Color?
            @Composable get() = null

        override val buttonContent: ButtonContent
            @Composable get() = ButtonContent.Circle(AppTheme.icons.filled.safetyTick, blue400)

        override val buttonText: ButtonText
            @Composable get() = ButtonText.Text("")

        override val buttonTextColor: Color
            @Composable get() = AppTheme.colors.content.primary

        override val buttonType: ButtonType
            @Composable get() = ButtonType.Elevated

        override val contentDescription: String
            @Composable get() = stringResource(R.string.sollafen_safety_center)

        override val iconTint: Color
            @Composable get() = blue400
    }
}
