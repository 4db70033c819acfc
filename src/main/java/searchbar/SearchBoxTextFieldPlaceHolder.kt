/*
 * Draws the placeholder hint only while the search value is empty, cutting a long hint short with
 * an ellipsis; the caller supplies its style.
 */
package searchbar

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun SearchBoxTextFieldPlaceHolder(
    textFieldValueState: String,
    placeholder: String,
    placeholderTextStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    // Only a value of length zero counts as empty, so a single space hides the hint.
    if (textFieldValueState.isEmpty()) {
        Text(
            text = placeholder,
            overflow = TextOverflow.Ellipsis,
            style = placeholderTextStyle,
            modifier = modifier
        )
    }
}
