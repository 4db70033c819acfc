/*
 * Renders a full-screen form for entering a discount code: a fixed top bar with a back button, a
 * title, one text field and a submit button pinned to the bottom. It holds no state of its own.
 * The caller supplies the text and the field and button states, and each user action goes back out
 * through the callbacks. The parameters have the same types as the derived values in
 * AddDiscountViewModel.State, so that state can drive this screen.
 */
package discount.ui.adddiscount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.extension.requestFocus
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.textfield.GalrotixTextField
import designsystem.components.textfield.TextFieldState
import discount.R

/**
 * discountCode is shown exactly as given. Nothing here trims or limits it, so any length or
 * content rule has to live in whatever handles onCodeChange.
 */
@Composable
fun AddDiscount(
    discountCode: String,
    submitButtonState: ButtonState,
    discountInputState: TextFieldState,
    onCodeChange: (String) -> Unit,
    onSubmitClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // background comes before statusBarsPadding, so the surface colour also fills the
        // status-bar inset while the content starts below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(GalrotixTheme.colors.surface.primary)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar is fixed, collapsed and has no trailing action. Its navigation button is the
            // only control in it, and it is wired to onBackClick.
            GalrotixNewTopAppBar(
                behavior = TopAppBarBehavior.Fixed(
                    showNavigationButton = true,
                    onNavigationButtonClick = { onBackClick() },
                    trailingType = TopAppTrailingAction.NoTrailingAction,
                    state = GalrotixNewTopAppBarState.Collapsed
                )
            )
            Text(
                text = stringResource(id = R.string.add_discount_title),
                style = GalrotixTheme.typography.label.medium,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            )
            // The field only displays discountCode. If the caller rejects an edit and keeps the
            // old value, the text stays unchanged. ImeAction.Done is set, but no keyboard actions
            // are passed here, so Done is not connected to onSubmitClick in this function.
            GalrotixTextField(
                value = discountCode,
                onValueChange = { onCodeChange(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .requestFocus(),
                placeholder = stringResource(id = R.string.add_discount_placeholder),
                state = discountInputState,
                textAlign = TextAlign.Start,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text, imeAction = ImeAction.Done
                )
            )
            // The weight takes all leftover vertical space in the Column, which pushes the button
            // to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            // imePadding is applied after the 16dp padding, which keeps the button above the soft
            // keyboard while it is open. Whether the button shows as enabled, disabled or loading
            // depends entirely on submitButtonState.
            GalrotixButton(
                onClick = { onSubmitClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .imePadding(),
                state = submitButtonState,
                content = ButtonContent.Pill(
                    title = stringResource(id = R.string.discount_submit_code_button_title)
                ),
                type = ButtonType.Primary,
                size = ImageSize.Large
            )
        }
    }
}

/**
 * Shows a filled-in code with an enabled field and button. The callbacks do nothing, and the
 * modifier is left at its default.
 */
@Composable
fun AddDiscountPreview() {
    PassengerPreviewTheme {
        AddDiscount(
            discountCode = "HAPPY_NEWYEAR_0202",
            onSubmitClick = { },
            onCodeChange = { },
            onBackClick = { },
            discountInputState = TextFieldState.Enabled,
            submitButtonState = ButtonState.Enabled
        )
    }
}
