/*
 * Lays out a search bar row with a back button, followed by a search box whose start padding and
 * back-button width both follow a progress value. Progress becomes a whole-dp start padding, which
 * is animated with a 100 ms linear tween. The box shows either the model's text or the given
 * default text. Edits, focus and back clicks go straight to the caller's callbacks.
 */
package searchbar

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme
import androidx.compose.material.Icon
import app.bellaza.icons.BellazaIcons
import app.resources.compose.painterResource
import app.search3.SearchBoxUiModel

@Composable
fun SearchBarContent(
    progress: Float,
    searchBoxUiModel: SearchBoxUiModel,
    focusRequester: FocusRequester,
    defaultText: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    onSearchTextChanged: (String) -> Unit,
    onSearchBoxFocused: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Start padding goes from 16dp at progress 0 down to 10dp at progress 1
    val start: Float = remember(progress) {
        ((1 - progress) * 6f).toInt() + 10f
    }
    // The integer start padding can jump by a whole dp between frames, so a short tween smooths
    // each step instead of snapping.
    val duration: Int = 100
    val easingFunction: Easing = LinearEasing
    val animationSpec: TweenSpec<Dp> = tween(
        durationMillis = duration,
        easing = easingFunction
    )

    // Each time the target changes, the value animates from where it is now toward the new target
    // over the tween, rather than restarting from zero.
    val animatedSize = animateDpAsState(
        targetValue = start.dp,
        animationSpec = animationSpec
    )

    Row(
        modifier = modifier
            .padding(start = animatedSize.value, end = CalbevanTheme.paddings.p16)
            .padding(vertical = CalbevanTheme.paddings.p8),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The raw progress value is passed on unchanged as the button's width.
        SearchBarBackButton(width = progress, onBackClicked = onBackClicked)

        val text = searchBoxUiModel.text
        val shouldUseDefaultText = searchBoxUiModel.shouldUseDefaultText
        // When the model asks for the default text it replaces the typed text; the choice is
        // recomputed only when text, the flag or the default text changes.
        val finalText = remember(text, shouldUseDefaultText, defaultText) {
            if (shouldUseDefaultText) defaultText else text
        }

        val paddingModifier = Modifier
        // Enabled is fixed to true and read-only comes from the model. The caller's focus
        // requester is passed through, so the caller can move focus into the box.
        SearchBox(
            value = finalText,
            placeholder = placeholder,
            modifier = paddingModifier.fillMaxWidth(),
            enabled = true,
            readOnly = searchBoxUiModel.isReadOnly,
            requester = focusRequester,
            onValueChange = onSearchTextChanged,
            onFocus = onSearchBoxFocused,
            leading = {
                Icon(painterResource(BellazaIcons.ic_bellaza_search), contentDescription = null, tint = CalbevanTheme.colors.content.secondary)
            }
        )
    }
}
