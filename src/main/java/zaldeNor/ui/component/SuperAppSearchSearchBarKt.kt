package superappsearch.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import designsystem.components.GalrotixIconButton
import compose.extension.LaunchOnce
import app.designsystem.extension.clickableWithNoRipple
import taxi.tap30.passenger.feature.superapp.superappsearch.R
import designsystem.components.textfield.GalrotixTextField
import app.theme2.GalrotixTheme

/**
 * Stateless bar whose caller owns query and receives every edit.
 */
@Composable
fun SuperAppSearchSearchBar(
    query: String,
    searchPlaceHolder: String,
    onQueryChange: (String) -> Unit,
    onBackClick: () -> Unit,
    locationText: String? = null,
    showLocation: Boolean = false,
    onLocationClick: () -> Unit = {},
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(48.dp)
            .clip(GalrotixTheme.shapes.roundFull)
            .background(GalrotixTheme.colors.surface.secondary),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.size(8.dp))
        GalrotixIconButton(
            icon = GalrotixTheme.icons.outlined.arrowBack,
            onClick = onBackClick,
        )

        // remember keeps one FocusRequester across recompositions, so the one-time focus request
        // targets the field that is still attached.
        val focusRequester = remember { FocusRequester() }
        // Focus the search field once when the bar first appears
        LaunchOnce {
            focusRequester.requestFocus()
        }

        // Every IME action, Search included, only drops focus and closes the keyboard. The query
        // reaches the caller solely through onQueryChange on each edit.
        GalrotixTextField(
            value = query,
            onValueChange = onQueryChange,
            placeholder = searchPlaceHolder,
            singleLine = true,
            textDirection = TextDirection.ContentOrRtl,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onAny = { focusManager.clearFocus(force = true) },
            ),
            contentPadding = null,
            modifier = Modifier
                .weight(1F)
                .focusRequester(focusRequester),
            textStyle = GalrotixTheme.typography.label.small,
            showBackground = false,
            borderColor = Color.Transparent,
            innerPadding = PaddingValues(
                horizontal = GalrotixTheme.paddings.padding2,
                vertical = GalrotixTheme.paddings.padding8,
            ),
        )

        Spacer(modifier = Modifier.size(4.dp))

        // When showLocation is false, the divider and selector are both omitted and locationText
        // is ignored.
        if (showLocation) {
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(GalrotixTheme.paddings.padding24)
                    .background(GalrotixTheme.colors.border.primary),
            )
            // A null locationText falls back to the "choose location" string, so the selector
            // never shows empty text. Focus is cleared and the keyboard hidden before
            // onLocationClick runs, so the keyboard is already closed when that callback acts.
            LocationSelector(locationText ?: stringResource(R.string.zaldenor_choose_location)) {
                focusManager.clearFocus(force = true)
                // keyboardController can be null when no software keyboard controller is
                // available, so hiding is skipped then.
                keyboardController?.hide()
                onLocationClick()
            }
        }
    }
}

@Composable
fun LocationSelector(
    text: String,
    onClick: () -> Unit,
) {
    // The 160dp cap keeps a long location name from squeezing the weighted text field. Text beyond
    // the cap is ellipsized on one line.
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .widthIn(max = 160.dp)
            .clickableWithNoRipple(
                onClick = onClick,
            )
            .padding(
                horizontal = GalrotixTheme.paddings.padding8,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.label.small,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
        // Decorative chevron with no content description; the whole row takes the click.
        Icon(
            painter = rememberVectorPainter(GalrotixTheme.icons.outlined.chevronDown),
            contentDescription = null,
            modifier = Modifier
                .size(GalrotixTheme.paddings.padding24),
            tint = GalrotixTheme.colors.content.primary,
        )
    }
}
