/*
 * Shows a confirmation card for buying a loyalty item: its icon, title, summary, a sentence with
 * the price, and a row of confirm and back buttons. The composable holds no state of its own. Data
 * comes from the item, the confirm button's state comes from the caller, and both clicks go
 * straight to the caller's callbacks, so the caller decides what buying and going back do.
 */
package app.loyalty.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.android.ext.toLocaleDigits
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.resetSemantics
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.feature.loyalty.R

@Composable
fun LoyaltyConfirmPurchaseScreenContent(item: LoyaltyItemDetail, confirmButtonState: ButtonState, onConfirmPurchaseClick: () -> Unit, onBackClick: () -> Unit) {
    // The clip comes before the background so the surface color is painted inside the round20
    // shape. In the reverse order the fill would keep square corners.
    Column(
        modifier = Modifier.fillMaxWidth().clip(GalrotixTheme.shapes.round20)
            .background(GalrotixTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 16dp padding around a 48dp image makes this block 80dp square. The image's own
        // align(Alignment.Center) places it in the Box, not the Box's TopStart. The Column's
        // CenterHorizontally centers the Box itself.
        Box(
            modifier = Modifier
                .padding(GalrotixTheme.paddings.padding16),
            contentAlignment = Alignment.TopStart,
        ) {
            // The icon is drawn at a fixed 48dp square, whatever size the remote image has.
            RemoteImage(
                imageModel = { item.icon },
                modifier = Modifier
                    .resetSemantics().align(Alignment.Center)
                    .size(48.dp),
                options = ImageOptions(
                    contentScale = ContentScale2.FillBounds,
                ),
            )
        }
        // The padding comes before fillMaxWidth, so centered text wraps within 16dp side margins.
        // The title uses the primary color and medium style, so it stands out from the smaller
        // secondary summary below it.
        Text(
            text = item.description.title,
            modifier = Modifier
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .fillMaxWidth(),
            color = GalrotixTheme.colors.content.primary,
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.body.medium,
        )
        Text(
            text = item.description.summary,
            modifier = Modifier
                .padding(horizontal = GalrotixTheme.paddings.padding16, vertical = GalrotixTheme.paddings.padding8)
                .fillMaxWidth(),
            color = GalrotixTheme.colors.content.secondary,
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.body.small,
        )
        // The price goes through toLocaleDigits and is passed as the format argument of the
        // description string. stringResource is read during composition, so the text follows the
        // current configuration's resources.
        val purchaseDescription = stringResource(R.string.loyalty_confirm_purchase_description, item.price.toLocaleDigits())
        Text(text = purchaseDescription,
            modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16, vertical = GalrotixTheme.paddings.padding16)
                .fillMaxWidth(),
            color = GalrotixTheme.colors.content.secondary,
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.body.small)
        // The description's 16dp bottom padding plus this 16dp top padding leave a 32dp gap above
        // the divider. Only the primary confirm button receives confirmButtonState. The ghost back
        // button gets no state argument, so it uses the button's default state.
        GalrotixActionBar(
            galrotixActionBarConfig = ActionBarConfig.TwoActionHorizontal(
                hasDivider = true, firstAction = {
                    GalrotixButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        type = ButtonType.Primary,
                        size = ImageSize.Medium,
                        onClick = onConfirmPurchaseClick,
                        state = confirmButtonState,
                        content = ButtonContent.Pill(stringResource(R.string.loyalty_confirm_purchase_yes)),
                    )
                }, secondAction = {
                    GalrotixButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        type = ButtonType.Ghost,
                        size = ImageSize.Medium,
                        onClick = onBackClick,
                        content = ButtonContent.Pill(stringResource(R.string.loyalty_confirm_purchase_back)),
                    )
                }),
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}

@Preview
@Composable
fun LoyaltyConfirmPurchaseScreenContentPreview() {
    PassengerPreviewTheme {
    }
}
