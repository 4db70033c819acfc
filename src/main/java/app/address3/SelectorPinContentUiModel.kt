/*
 * Carries what the map selector pin renders: an optional title and icon, a label type, a touch
 * flag and the pin state.
 */
package app.address3

import androidx.annotation.DrawableRes
import app.architecture.StringResource

data class SelectorPinContentUiModel(
    val title: StringResource?,
    val contentDescriptionType: AddressLabelType,
    @DrawableRes val iconId: Int?,
    val isTouchingMap: Boolean,
    val state: SelectorPinState,
)
