package designsystem.button

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon of a pill button: a leading icon (ButtonIconVector, with an optional test tag, or
 * ButtonIconVector2, which also pads the pill), a trailing icon (ButtonIconValue), or both.
 */
sealed class ButtonIcon {

    data class ButtonIconVector(val icon: ImageVector, val tag: String? = null) : ButtonIcon()

    data class ButtonIconVector2(val icon: ImageVector) : ButtonIcon()

    data class ButtonIconValue(val icon: ImageVector) : ButtonIcon()

    data class LeadingAndTrailingIcon(val leadingIcon: ImageVector, val trailingIcon: ImageVector) : ButtonIcon()
}
