/*
 * Renders a location search bar that switches between a tappable summary and an editable text
 * field, with a voice-search button beside it. SearchBox picks the inner content from
 * SearchBoxState. When Collapsed it shows SearchView with the selected location title and sends
 * taps to onSearchBoxClicked. When Expanded it shows SearchTextField and requests keyboard focus
 * shortly after the state changes. SearchTextField keeps its own TextFieldValue and reports edits
 * upward through onValueChange; it takes in outside text only when that text is non-empty and
 * differs from what it shows. CityChips is a separate clickable label.
 */
package ridepreview.search

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation

import app.location7.LocationType

import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.boldTitle
import app.ui.theme.inputBody
import app.ui.theme.mediumTitle
import app.ui.theme.regularTitle
import app.ui.theme.textInputPlaceholder
import app.ui.theme.titleTertiary

import app.designsystem.extension.touchable

import kotlinx.coroutines.delay

import taxi.tap30.passenger.feature.ridepreview.R

/**
 * A null title renders as empty text, and clicks are ignored while enabled is false. Because
 * animateContentSize comes after the tinted background and padding, a title of a different length
 * animates the chip's size.
 */
@Composable
fun CityChips(title: String?, enabled: Boolean, onChipsClick: () -> Unit) {
    Text(
        modifier = Modifier
            .clickable(enabled = enabled, onClick = onChipsClick)
            .background(color = MaterialTheme.colors.titleTertiary.copy(alpha = 0.08f), shape = MaterialTheme.shapes.small)
            .padding(horizontal = 8.dp, vertical = 2.dp).animateContentSize(),
        text = title.orEmpty(),
        style = MaterialTheme.typography.mediumTitle.copy(color = MaterialTheme.colors.boldTitle),
    )
}

@Composable
fun SearchBox(
    modifier: Modifier = Modifier,
    value: String,
    startContent: @Composable () -> Unit,
    selectedLocationTitle: String,
    searchTextState: LocationType,
    onValueChange: (String) -> Unit,
    onVoiceSearchClicked: () -> Unit,
    onSearchBoxClicked: () -> Unit,
    searchBoxState: SearchBoxState,
    keyboardActions: KeyboardActions = KeyboardActions(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val focusRequester = remember { FocusRequester() }
    // The effect is keyed on searchBoxState, so it restarts on every state change. On Expanded it
    // waits 50 ms before requesting focus, which gives the SearchTextField that carries
    // focusRequester time to enter composition and attach the requester.
    LaunchedEffect(searchBoxState) {
        if (searchBoxState == SearchBoxState.Expanded) {
            delay(50)
            focusRequester.requestFocus()
        }
    }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Row(
            modifier = Modifier
                .weight(1f)
                .clip(GalrotixTheme.shapes.pill)
                .background(GalrotixTheme.colors.surface.tertiary)
                .let {
                    // The click handler is attached only while collapsed, so taps in the expanded
                    // state reach the text field and do not call onSearchBoxClicked.
                    if (searchBoxState == SearchBoxState.Collapsed) {
                        it.touchable(onClick = onSearchBoxClicked)
                    } else {
                        it
                    }
                }
                .padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            when (searchBoxState) {
                SearchBoxState.Expanded -> {
                    SearchTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .padding(vertical = 16.dp),
                        keyboardActions = keyboardActions,
                        value = value,
                        onValueChange = onValueChange,
                        startContent = startContent,
                        interactionSource = interactionSource,
                    )
                }

                SearchBoxState.Collapsed -> {
                    SearchView(
                        modifier = Modifier.fillMaxWidth(),
                        selectedLocationTitle = selectedLocationTitle,
                        startContent = startContent,
                        searchTextState = searchTextState,
                    )
                }
            }
        }
        // The inner row has weight 1f and takes whatever width is left after this 8 dp gap and the
        // fixed 52 dp voice button.
        Spacer(Modifier.size(8.dp))
        VoiceSearchButton(
            modifier = Modifier.size(52.dp),
            onClicked = { onVoiceSearchClicked() },
        )
    }
}

@Composable
@Preview(showBackground = true)
fun SearchBoxPreview() {
    // Sample data shows the expanded state, and every callback is a no-op.
    PassengerOldPreviewTheme(LocalNavigation) {
        SearchBox(
            modifier = Modifier
                .background(GalrotixTheme.colors.surface.primary)
                .fillMaxWidth()
                .padding(16.dp),
            value = "dsfsdf",
            startContent = { Box(modifier = Modifier.background(Color.Green)) },
            selectedLocationTitle = "lasdlasd",
            searchTextState = LocationType.CURRENT_ADDRESS,
            onValueChange = { },
            onVoiceSearchClicked = { },
            searchBoxState = SearchBoxState.Expanded,
            onSearchBoxClicked = { },
        )
    }
}

@Composable
internal fun SearchTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String = stringResource(R.string.search_placeholder),
    onValueChange: (String) -> Unit,
    keyboardActions: KeyboardActions,
    interactionSource: MutableInteractionSource,
    startContent: @Composable () -> Unit,
) {
    // Local state holds text, selection and composition, so the cursor and the input method's
    // composing text survive recomposition. The value parameter carries only the text. The state
    // is remembered without a key, so it starts empty and is filled by the effect below.
    val fieldValue = remember { mutableStateOf(TextFieldValue()) }
    LaunchedEffect(value) {
        // Only non-empty outside text that differs from the shown text replaces the local value,
        // and doing so moves the cursor to the end. An empty value is never pushed in: if the
        // field shows "ab" and the caller passes "", the field keeps "ab".
        if (value.isNotEmpty() && value != fieldValue.value.text) {
            fieldValue.value = value.toTextFieldValue()
        }
    }
    // startContent and the text field are emitted as siblings into the caller's Row, so the
    // leading content sits before the field.
    startContent()
    val brush = SolidColor(MaterialTheme.colors.primary)
    BasicTextField(
        modifier = modifier,
        value = fieldValue.value,
        onValueChange = {
            fieldValue.value = it
            if (value != it.text) {
                // The caller is notified only when the text differs from the last value it passed.
                // Changes that move only the cursor or the composition update local state without
                // a callback.
                onValueChange(it.text)
            }
        },
        textStyle = MaterialTheme.typography.inputBody,
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = brush,
        decorationBox = { innerTextField ->
            Box {
                innerTextField()
                // The Row is stacked over the inner field inside the Box, so the placeholder
                // overlays the empty input area and does not shift it.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Placeholder is shown only while the field is empty
                    if (fieldValue.value.text.isEmpty()) {
                        Text(text = placeholder, style = MaterialTheme.typography.textInputPlaceholder)
                    }
                }
            }
        },
    )
}

@Composable
private fun SearchView(
    modifier: Modifier = Modifier,
    selectedLocationTitle: String,
    startContent: @Composable () -> Unit,
    searchTextState: LocationType,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        startContent()
        // PLACE_HOLDER switches to the button typography and 14 dp vertical padding. A placeholder
        // therefore gets 28 dp of vertical padding in total, against 32 dp for a real title.
        val isPlaceHolder = searchTextState == LocationType.PLACE_HOLDER
        val style = if (isPlaceHolder) MaterialTheme.typography.button else MaterialTheme.typography.regularTitle
        // Long titles are cut to one line and end in an ellipsis.
        Text(
            modifier = Modifier
                .padding(vertical = if (isPlaceHolder) 14.dp else 16.dp),
            text = selectedLocationTitle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = style,
        )
    }
}

/**
 * Selection and composition are both collapsed at the end of the text. For "abc" both become
 * TextRange(3), which places the caret after the last character.
 */
private fun String.toTextFieldValue(): TextFieldValue =
    TextFieldValue(text = this, selection = TextRange(this.length), composition = TextRange(this.length))
