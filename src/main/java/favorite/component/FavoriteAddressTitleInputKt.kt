/*
 * Shows a title text field for a favorite address that expands into view and shrinks away
 * according to the model's visibility flag. The text comes from the model, and each edit goes back
 * through onTextChanged. When its content appears, it asks for keyboard focus.
 */
package favorite.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextDirection
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.ui.textfield.CalbevanTextField
import compose.extension.LaunchOnce
import favorite.ui.FavoriteAddressTitleUiModel

@Composable
internal fun FavoriteAddressTitleInput(
    favoriteAddressTitleUiModel: FavoriteAddressTitleUiModel,
    modifier: Modifier = Modifier,
    onTextChanged: (String) -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the requester attached to the
    // field is the same one that requestFocus is later called on.
    val focusRequester = remember { FocusRequester() }
    // Enter and exit both run for 200 ms with no delay and linear easing. Both are anchored to the
    // bottom edge, so the field grows up from its bottom and shrinks back toward it.
    AnimatedVisibility(
        modifier = modifier,
        visible = favoriteAddressTitleUiModel.isVisible,
        enter = expandVertically(
            animationSpec = tween(200, 0, LinearEasing),
            expandFrom = Alignment.Bottom
        ),
        exit = shrinkVertically(
            animationSpec = tween(200, 0, LinearEasing),
            shrinkTowards = Alignment.Bottom
        )
    ) {
        // The field shows only the model's text, so typing appears only after the caller writes
        // the onTextChanged value back into favoriteAddressTitleUiModel.
        CalbevanTextField(
            modifier = Modifier
                .padding(
                    horizontal = CalbevanTheme.paddings.p16,
                    vertical = CalbevanTheme.paddings.p12
                )
                .focusRequester(focusRequester),
            value = favoriteAddressTitleUiModel.text,
            placeholder = stringResource(BellazaStrings.bellaza_address_title),
            textDirection = TextDirection.Content,
            onValueChange = onTextChanged,
            state = app.ui.textfield.TextFieldState.Enabled
        )
        // Focus the title field once it is shown.
        LaunchOnce {
            // The request runs inside the visible content, after the focusRequester modifier has
            // been attached to the field above.
            focusRequester.requestFocus()
        }
    }
}
