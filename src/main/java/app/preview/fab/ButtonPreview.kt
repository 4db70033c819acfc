/*
 * Renders a live preview of GalrotixButton above a SettingPanel of controls that change how it
 * looks. Each control option is held in a remembered MutableState and read through the extension
 * properties at the bottom of the file. A control's action writes to one of these states, and
 * Compose then recomposes the button with the new value. The pill content depends on both the
 * selected icon and the icon toggle, so any change to either one rebuilds it through typeAdaptor.
 */
package app.preview.fab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.text3.ColorPalette
import app.theme2.GalrotixTheme

import app.designsystem.extension.ColorSelectionItem
import app.designsystem.extension.GenericSelectionItem
import app.designsystem.extension.TitledToggleItem
import unnamed.SettingPanel

import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonIcon.ButtonIconValue
import designsystem.button.ButtonIcon.ButtonIconVector
import designsystem.button.ButtonIcon.ButtonIconVector2
import designsystem.button.ButtonIcon.LeadingAndTrailingIcon
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

@Composable
fun ButtonPreview() {
    // The profile icon is the default icon, the circle content and a part of two icon options,
    // while arrowRight appears only in the icon options.
    val profile = GalrotixTheme.icons.filled.profile
    val arrowRight = GalrotixTheme.icons.filled.arrowRight

    // Starts as false to match the Icon toggle's initial value, so the first pill has no icon.
    val iconEnabled = remember { mutableStateOf(false) }
    // The explicit ButtonIcon type argument lets any icon subtype be stored later, since Kotlin
    // would otherwise infer MutableState<ButtonIconVector>.
    val iconTypeState = remember { mutableStateOf<ButtonIcon>(ButtonIconVector(profile)) }
    // remember runs this only once, so the pill is built with iconEnabled still false and
    // iconContent null, and later changes go through typeAdaptor.
    val contentTypeState = remember { mutableStateOf<ButtonContent>(ButtonContent.Pill(title = "عنوان", iconContent = if (iconEnabled.isIconEnabled) iconTypeState.icon else null)) }
    val buttonType = remember { mutableStateOf(ButtonType.Primary) }
    val buttonSize = remember { mutableStateOf(ImageSize.Large) }
    val buttonState = remember { mutableStateOf<ButtonState>(ButtonState.Enabled) }
    val backgroundColor = remember { mutableStateOf(ColorPalette.black) }
    val customBackgroundEnabled = remember { mutableStateOf(false) }

    // The options come from ButtonType.values(), and the action indexes back into that same array,
    // so an index always maps to the option the panel showed.
    val buttonTypeItem = GenericSelectionItem<ButtonType>(
        title = "Button type",
        value = buttonType.buttonType,
        options = ButtonType.values().toList(),
        action = { index -> buttonType.buttonType = ButtonType.values()[index] },
    )

    val buttonSizeItem = GenericSelectionItem<ImageSize>(
        title = "Button Size",
        value = buttonSize.buttonSize,
        options = ImageSize.values().toList(),
        action = { index -> buttonSize.buttonSize = ImageSize.values()[index] },
    )

    // This one list serves as both the options and the index lookup, so reordering it keeps the
    // two in step.
    val buttonStates = listOf(ButtonState.Enabled, ButtonState.Loading, ButtonState.Disabled)
    val buttonStateItem = GenericSelectionItem<ButtonState>(
        title = "Button State",
        value = buttonState.buttonState,
        options = buttonStates,
        action = { index -> buttonState.buttonState = buttonStates[index] }
    )

    // Rebuilt on every recomposition, so the pill option reflects the current icon state, while
    // the circle option always shows the profile icon.
    val contentTypes = listOf(ButtonContent.Pill(title = "عنوان", iconContent = if (iconEnabled.isIconEnabled) iconTypeState.icon else null), ButtonContent.Circle(profile))
    // Selecting an option passes it through typeAdaptor, so picking Pill applies the current icon
    // and toggle, and Circle is stored unchanged.
    val contentTypeItem = GenericSelectionItem<ButtonContent>(
        title = "Content Type",
        value = contentTypeState.content,
        options = contentTypes,
        action = { index ->
            contentTypeState.content = contentTypes[index].typeAdaptor(iconTypeState.icon, iconEnabled.isIconEnabled)
        }
    )

    val iconTypes = listOf(
        ButtonIconVector(profile),
        ButtonIconValue(arrowRight),
        LeadingAndTrailingIcon(profile, arrowRight),
        ButtonIconVector2(profile)
    )
    val iconTypeItem = GenericSelectionItem<ButtonIcon>(
        title = "Icon Type",
        value = ButtonIconVector(profile),
        options = iconTypes,
        action = { index ->
            iconTypeState.icon = iconTypes[index]
            contentTypeState.content =
                contentTypeState.content.typeAdaptor(iconTypeState.icon, iconEnabled.isIconEnabled)
        }
    )

    val iconEnabledItem = TitledToggleItem(
        title = "Icon",
        value = false,
        action = { value ->
            iconEnabled.isIconEnabled = value
            contentTypeState.content =
                contentTypeState.content.typeAdaptor(iconTypeState.icon, iconEnabled.isIconEnabled)
        }
    )

    // getBackgroundColors returns a fresh list with the same order on each call, so an index from
    // the options list resolves to the same color, and its first entry (black) matches
    // backgroundColor's initial state.
    val backgroundColorSelectionItem = ColorSelectionItem(
        title = "Background color",
        value = getBackgroundColors().first(),
        options = getBackgroundColors(),
        action = { index -> backgroundColor.backgroundColor = getBackgroundColors()[index] }
    )

    // While this toggle is off, the button receives null for backgroundColor, so the chosen color
    // is kept but not applied.
    val customBackgroundItem = TitledToggleItem(
        title = "Custom Background",
        value = false,
        action = { value -> customBackgroundEnabled.isCustomBackgroundEnabled = value }
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // A fixed 200dp area centers the button, so its position does not change as the settings
        // panel changes.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            GalrotixButton(
                type = buttonType.buttonType,
                size = buttonSize.buttonSize,
                backgroundColor = if (customBackgroundEnabled.isCustomBackgroundEnabled) backgroundColor.backgroundColor else null,
                content = contentTypeState.content,
                state = buttonState.buttonState
            )
        }

        // The top corners are clipped to a 16dp radius.
        SettingPanel(
            listOf(
                buttonTypeItem,
                buttonSizeItem,
                buttonStateItem,
                contentTypeItem,
                iconTypeItem,
                iconEnabledItem,
                backgroundColorSelectionItem,
                customBackgroundItem
            ), modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        )
    }
}

/**
 * A plain alias for value, and since it writes to a MutableState, setting it triggers
 * recomposition of readers such as the button.
 */
private var MutableState<ButtonIcon>.icon: ButtonIcon
    get() = this.value
    set(value)  {
        this.value = value
    }

private var MutableState<ButtonContent>.content: ButtonContent
    get() = this.value
    set(value)  {
        this.value = value
    }

/**
 * Black comes first, matching both the default color state and the selector's initial value.
 */
private fun getBackgroundColors(): List<Color> {
    return listOf(
        ColorPalette.black,
        ColorPalette.gray400,
        ColorPalette.gray50,
        ColorPalette.white,
        ColorPalette.orange400,
        ColorPalette.orange300,
        ColorPalette.orange200,
        ColorPalette.orange100,
        ColorPalette.yellow400,
        ColorPalette.yellow300,
        ColorPalette.yellow200,
        ColorPalette.yellow100,
        ColorPalette.red400,
        ColorPalette.red300,
        ColorPalette.red200,
        ColorPalette.red100,
        ColorPalette.blue400,
        ColorPalette.blue300,
        ColorPalette.blue200,
        ColorPalette.blue100,
        ColorPalette.green400,
        ColorPalette.green300,
        ColorPalette.green200,
        ColorPalette.green100
    )
}

// Rebuilds a pill content so it reflects the selected icon and whether an icon is shown; other contents stay as they are.
private fun ButtonContent.typeAdaptor(icon: ButtonIcon?, iconEnabled: Boolean): ButtonContent {
    // A ButtonIconVector2 icon builds a pill from the icon alone and ignores iconEnabled, while
    // other icons keep the fixed title, so LeadingAndTrailingIcon with the toggle off gives a pill
    // with that title and a null icon.
    return when (this) {
        is ButtonContent.Pill -> if (icon is ButtonIconVector2) ButtonContent.Pill(icon) else ButtonContent.Pill(
            title = "عنوان", iconContent = if (iconEnabled) icon else null
        )
        else -> this
    }
}

/**
 * These public properties follow the same pattern, each reading and writing value without adding
 * any logic.
 */
var MutableState<ButtonType>.buttonType: ButtonType
    get() = this.value
    set(value) {
        this.value = value
    }

var MutableState<ImageSize>.buttonSize: ImageSize
    get() = this.value
    set(value) {
        this.value = value
    }

var MutableState<ButtonState>.buttonState: ButtonState
    get() = this.value
    set(value) {
        this.value = value
    }

/**
 * isIconEnabled and isCustomBackgroundEnabled apply to any MutableState<Boolean> and behave the
 * same, so the name only makes each call site read clearly.
 */
var MutableState<Boolean>.isIconEnabled: Boolean
    get() = this.value
    set(value) {
        this.value = value
    }

var MutableState<Color>.backgroundColor: Color
    get() = this.value
    set(value) {
        this.value = value
    }

var MutableState<Boolean>.isCustomBackgroundEnabled: Boolean
    get() = this.value
    set(value) {
        this.value = value
    }
