/*
 * Renders a full-screen editor for one profile text value: a top bar whose back button calls
 * onPopBackstack, a text field, and a confirm button at the bottom. The typed text lives in local
 * state, and isValid is checked both to enable the button and again inside onConfirm before
 * onSubmit receives the text. The changed flag and the current text feed profileTextFieldState,
 * which picks the field's state and error display.
 */
package editemail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import app.compose.component.PrimaryButton
import app.architecture.StringResource
import app.theme2.GalrotixTheme
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import compose.extension.bottomImePadding
import designsystem.components.textfield.GalrotixTextField
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun EditProfileScreen(
    label: String,
    initialValue: String,
    isLoading: Boolean = false,
    onSubmit: (String) -> Unit,
    isValid: (String) -> Boolean,
    errorMessage: StringResource?,
    onPopBackstack: () -> Unit
) {
    // Seeded from initialValue only on first composition, so a later initialValue passed to the
    // same composition does not reset the text.
    val (input, setInput) = remember { mutableStateOf(initialValue) }
    // Becomes true on the first edit that differs from initialValue and is never set back, even if
    // the text returns to the original. It is also set by an edit that the 50-character cap then
    // rejects.
    val (changed, setChanged) = remember {
        mutableStateOf(false)
    }

    // Rechecks isValid at click time, so onSubmit never receives text that fails it.
    val onConfirm: () -> Unit = {
        if (isValid(input)) {
            onSubmit(input)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GalrotixNewTopAppBar(
            behavior = TopAppBarBehavior.Fixed(
                showNavigationButton = true,
                state = GalrotixNewTopAppBarState.Collapsed,
                onNavigationButtonClick = onPopBackstack,
                trailingType = TopAppTrailingAction.NoTrailingAction
            )
        )
        // Takes the space left under the top bar. With reverseScrolling the scroll offset counts
        // from the bottom, so when content overflows the bottom part, where the button sits, shows
        // first.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState(), reverseScrolling = true)
                .bottomImePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GalrotixTextField(
                value = input,
                onValueChange = {
                    if (it != initialValue) setChanged.invoke(true)
                    // Input is capped at 50 characters
                    if (it.length <= 50) setInput.invoke(it)
                },
                label = label,
                singleLine = false,
                state = profileTextFieldState(isValid, changed, input, errorMessage),
                textAlign = TextAlign.Start,
                textDirection = TextDirection.Content
            )

            // This weighted spacer pushes the button to the bottom of the area when content is
            // shorter than the viewport.
            Spacer(Modifier.weight(1f))
            // Enabled is recomputed from isValid(input) on every recomposition, and isLoading is
            // passed straight through.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = GalrotixTheme.paddings.padding20,
                        vertical = GalrotixTheme.paddings.padding16
                    ),
                enabled = isValid(input),
                isLoading = isLoading,
                onClick = onConfirm
            ) {
                Text(text = stringResource(R.string.confirm))
            }
        }
    }
}
