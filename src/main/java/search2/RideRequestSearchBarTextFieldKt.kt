package search2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.selectlocation.MapSheetHeight.SearchBarSheet
import app.searchfield.BasicSearchBarTextField
import app.searchfield.SearchTextFieldCancelTailing
import app.theme2.GalrotixTheme

/**
 * Renders a search bar text field for ride request input.
 *
 * Lays out [leadingIcon] and a [BasicSearchBarTextField] in a centered row. The
 * field gets a cancel tailing icon while the text is non-empty.
 *
 * @param modifier [Modifier] applied to the search bar row.
 * @param value Current text value of the search field.
 * @param focusRequester [FocusRequester] passed to the text field.
 * @param placeHolder Placeholder text of the field.
 * @param textStyle [TextStyle] for the input text.
 * @param placeholderTextStyle [TextStyle] for the placeholder text.
 * @param onValueChange Callback invoked when the text value changes.
 * @param onClearTextFieldClick Callback invoked when the cancel tailing icon is tapped.
 * @param leadingIcon Composable content shown before the text field.
 */
@Composable
fun RideRequestSearchBarTextField(
    modifier: Modifier = Modifier,
    value: String,
    focusRequester: FocusRequester? = remember { FocusRequester() },
    placeHolder: String,
    textStyle: TextStyle,
    placeholderTextStyle: TextStyle,
    label: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(),
    placeholderPadding: PaddingValues = PaddingValues(),
    onValueChange: (String) -> Unit,
    onClearTextFieldClick: () -> Unit,
    onSearchClick: () -> Unit = {},
    leadingText: String? = null,
    trailingText: String? = null,
    leadingIcon: @Composable () -> Unit = {},
    showCancel: Boolean = false,
    testTag: String? = null,
    showSearchIcon: Boolean = false,
    onCancel: () -> Unit = {}
) {
    // The modifier sizes this Row, not the text field inside it.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The default is empty, so without a leadingIcon the row holds only the field.
        leadingIcon()
        // Minimum height comes from SearchBarSheet.searchBarHeight rather than from the caller, so
        // changing that constant also resizes this field. A null focusRequester is passed through
        // unchanged; the default FocusRequester is remembered per call site.
        BasicSearchBarTextField(
            height = SearchBarSheet.searchBarHeight,
            value = value,
            placeholder = placeHolder,
            textStyle = textStyle,
            placeholderTextStyle = placeholderTextStyle,
            onValueChange = onValueChange,
            readOnly = readOnly,
            outerPadding = contentPadding,
            innerPadding = placeholderPadding,
            enabled = enabled,
            searchVisible = showSearchIcon,
            fieldTestTag = testTag,
            focusRequester = focusRequester ?: remember { FocusRequester() },
            onClick = onSearchClick,
            tailingContent = {
                val hasText = value.isNotEmpty()
                if (hasText) {
                    // Shown only while value is non-empty; tapping it calls onClearTextFieldClick,
                    // which is separate from the showCancel and onCancel pair forwarded above. The
                    // icon fills a 32.dp box, and the padding6 inset is taken from inside that
                    // box, not added around it.
                    SearchTextFieldCancelTailing(
                        modifier = Modifier
                            .size(32.dp)
                            .padding(GalrotixTheme.paddings.padding6),
                        onClick = onClearTextFieldClick
                    )
                }
            }
        )
    }
}
