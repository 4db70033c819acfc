package app.searchfield

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.conditional
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme
import app.ui.theme.PassengerOldTheme
import ridepreview.search.CityChips

/**
 * A composable function for a basic text field with a search icon and a trailing content slot.
 *
 *
 * Value and placeholder share the same space; the placeholder is shown while the value is empty.
 *
 * @param height The height of the text field.
 * @param value The initial value of the text field.
 * @param placeholder The placeholder text shown while the text field is empty.
 * @param textStyle The text style for the input.
 * @param placeholderTextStyle The text style for the placeholder.
 * @param onValueChange A callback to be invoked when the input value changes.
 * @param modifier The modifier to be applied to the text field.
 * @param placeholderTestTag The test tag for the placeholder
 * @param outerPadding The padding to be applied to the outer border of the text field. Internally will be used at the outermost composable: Row
 * @param innerPadding The padding to be applied inside the background of the outermost Row.
 * @param enabled Whether the text field is enabled or not.
 * @param animatePlaceholder Whether the placeholder in [Text] mode should be animated on [placeholder] value change
 * @param keyboardActions The keyboard actions to be displayed in the ime action of the keyboard on this field
 * @param clickTestTag The test tag for the row
 * @param fieldTestTag The test tag for the text field
 * @param showCityChips Whether or not the city chip is visible
 * @param tailingContent Composable to be rendered as the trailing content
 */
@Composable
fun BasicSearchBarTextField(
    height: Dp,
    value: String,
    placeholder: String,
    textStyle: TextStyle,
    placeholderTextStyle: TextStyle,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholderTestTag: String? = null,
    outerPadding: PaddingValues = PaddingValues(),
    innerPadding: PaddingValues = PaddingValues(),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    animatePlaceholder: Boolean = false,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    clickTestTag: String? = null,
    fieldTestTag: String? = null,
    showCityChips: Boolean = false,
    cityText: String? = null,
    searchVisible: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester = remember { FocusRequester() },
    onClick: () -> Unit = {},
    tailingContent: @Composable () -> Unit,
    onCityChipClick: () -> Unit = {}
) {
    // Holds the cursor, selection and IME composition locally. It starts empty; the effect below
    // copies the external value in after the first composition.
    var fieldValue by remember { mutableStateOf(TextFieldValue()) }

    // Effect to update the text field value when the external value changes
    LaunchedEffect(value) {
        // Edits typed here are echoed back through onValueChange, so value then matches
        // fieldValue.text. Skipping that case keeps the user's cursor and composition; without the
        // check, every keystroke would jump the cursor to the end.
        if (value != fieldValue.text) {
            // Only an outside change gets here. The cursor and a collapsed composition go to the
            // end of the new text, e.g. "abc" gives TextRange(3, 3).
            fieldValue = TextFieldValue(text = value, selection = TextRange(value.length), composition = TextRange(value.length))
        }
    }

    // Modifier for the border container
    val borderComposable = Modifier
        .fillMaxWidth()
        .padding(outerPadding)
        .clip(GalrotixTheme.shapes.round12)
        .height(height)
        .background(GalrotixTheme.colors.surface.tertiary)

    // When disabled, the whole row becomes a ripple-less click target for onClick. When enabled,
    // taps go to the text field and onClick is never called here. The clickable comes before
    // padding(innerPadding), so the inner padding is part of the hit area.
    Row(
        modifier = borderComposable
            .conditional(
                condition = !enabled,
                modifier = Modifier.clickableWithNoRipple { onClick() }
            )
            .testTag(clickTestTag)
            .padding(innerPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LeadingIcon(
            modifier = Modifier
                .padding(end = GalrotixTheme.paddings.padding8)
        )

        // Only the city chips use PassengerOldTheme; the rest of the bar stays on GalrotixTheme.
        PassengerOldTheme {
            AnimatedVisibility(
                visible = searchVisible,
                enter = expandHorizontally(),
                exit = shrinkHorizontally()
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    CityChips(
                        title = cityText,
                        enabled = showCityChips,
                        onChipsClick = onCityChipClick
                    )
                    // The gap sits inside AnimatedVisibility, so its 8dp shrinks away together
                    // with the chips when searchVisible turns false.
                    Spacer(modifier = Modifier.size(8.dp))
                }
            }
        }

        // The caller's modifier is applied to the field, not to the outer Row. weight(1f) makes
        // the field take whatever width the icon, chips and trailing content leave.
        BasicTextField(
            value = fieldValue,
            onValueChange = {
                fieldValue = it
                onValueChange(it.text)
            },
            modifier = modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .testTag(fieldTestTag),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardActions = keyboardActions,
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(GalrotixTheme.colors.surface.accent),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The placeholder row is drawn over the input in the same Box. It is only
                    // composed while the text is empty, so the two never overlap.
                    innerTextField()
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This reads the local fieldValue, not value, so the placeholder hides as
                        // soon as a character is typed.
                        BasicSearchBarTextFiledPlaceHolder(
                            value = fieldValue,
                            placeholder = placeholder,
                            style = placeholderTextStyle,
                            animate = animatePlaceholder,
                            testTag = placeholderTestTag
                        )
                    }
                }
            }
        )

        // Trailing content
        tailingContent()
    }
}

@Composable
private fun BasicSearchBarTextFiledPlaceHolder(
    value: TextFieldValue,
    placeholder: String,
    style: TextStyle,
    animate: Boolean,
    testTag: String?
) {
    if (value.text.isEmpty()) {
        if (animate) {
            // The animation is keyed on the placeholder string, so it runs only when placeholder
            // changes, not when the field is cleared.
            AnimatedPlaceHolder(
                text = placeholder,
                content = { text ->
                    PlaceholderText(
                        text = text,
                        style = style,
                        testTag = testTag
                    )
                }
            )
        } else {
            PlaceholderText(
                text = placeholder,
                style = style,
                testTag = testTag
            )
        }
    }
}

@Composable
private fun LeadingIcon(modifier: Modifier = Modifier) {
    // The icon is decorative; a null contentDescription keeps accessibility services from
    // announcing it.
    Icon(
        painter = rememberVectorPainter(GalrotixTheme.icons.filled.search),
        contentDescription = null,
        modifier = modifier,
        tint = GalrotixTheme.colors.content.secondary
    )
}

@Composable
private fun PlaceholderText(
    text: String,
    style: TextStyle,
    testTag: String?
) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .testTag(testTag),
        style = style,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun AnimatedPlaceHolder(
    text: String,
    content: @Composable (String) -> Unit
) {
    // The outgoing placeholder slides down by half its own height while fading, e.g. a 24px line
    // moves 12px. The new one slides and fades in.
    AnimatedContent(
        targetState = text,
        transitionSpec = {
            (
                    slideInVertically() +
                            fadeIn()
                    ).with(
                slideOutVertically(targetOffsetY = { it / 2 }) +
                        fadeOut()
            )
        },
        label = "animate basic search bar text field place holder"
    ) {
        content(it)
    }
}
