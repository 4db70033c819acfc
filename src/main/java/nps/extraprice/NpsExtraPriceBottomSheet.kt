/*
 * Renders the extra-price bottom sheet as a stateless column holding a header with a dismiss
 * action, a numeric price field and a full-width submit button. The caller owns the price string
 * and receives every edit through onPriceChange, so the field only shows what is passed back in.
 * The same price string decides whether the button is enabled.
 */
package nps.extraprice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import app.theme2.GalrotixTheme
import app.designsystem.extension.requestFocus
import compose.extension.priceFormat
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.components.textfield.GalrotixTextField
import designsystem.components.textfield.TextFieldTrailing
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import passenger.feature.nps.R

@Composable
fun NpsExtraPriceBottomSheet(
    price: String,
    onPriceChange: (String) -> Unit,
    onSubmitClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // IME padding on the caller's modifier lifts the content above the software keyboard that the
    // price field brings up.
    Column(
        modifier = modifier.imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Children stack top to bottom in call order: header, then field, then button.
        Header(onDismissClick = onDismissClick)
        PriceTextField(price = price, onPriceChange = onPriceChange)
        SubmitButton(price = price, onSubmitClick = onSubmitClick)
    }
}

@Composable
private fun Header(onDismissClick: () -> Unit) {
    GalrotixSheetHeader(
        config = GalrotixSheetHeaderConfig(
            title = stringResource(R.string.nps_extra_price_title),
            hasGrabber = false,
        ),
        onDismissButtonClicked = onDismissClick,
    )
}

@Composable
private fun PriceTextField(
    price: String,
    onPriceChange: (String) -> Unit,
) {
    // The price-format visual transformation changes only what is displayed; price and
    // onPriceChange keep the untransformed text.
    GalrotixTextField(
        value = price,
        onValueChange = onPriceChange,
        modifier = Modifier.requestFocus(),
        label = stringResource(R.string.nps_enter_extra_price),
        placeholder = stringResource(R.string.nps_extra_price_hint),
        trailingIcon = TextFieldTrailing.Suffix(
            text = stringResource(R.string.toman_only),
            textColor = GalrotixTheme.colors.content.tertiary,
        ),
        textDirection = TextDirection.ContentOrRtl,
        visualTransformation = VisualTransformation.priceFormat(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

@Composable
private fun SubmitButton(
    price: String,
    onSubmitClick: () -> Unit,
) {
    GalrotixActionBar(
        galrotixActionBarConfig = ActionBarConfig.SingleAction(
            padded = false,
            action = {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.submit),
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onSubmitClick,
                    state = if (price.isNotEmpty()) ButtonState.Enabled else ButtonState.Disabled,
                )
            },
        ),
    )
}
