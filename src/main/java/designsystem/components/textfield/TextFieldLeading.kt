/*
 * A data class around one AppIcon, so two instances holding equal icons compare equal.
 */
package designsystem.components.textfield

import designsystem.icons.AppIcon

data class TextFieldLeading(
    val icon: AppIcon
)
