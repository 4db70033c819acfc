/*
 * Two stateless internal composables render parts of the post-ride screen from theme values and
 * their arguments alone. The loyalty section draws a full-width, centered row holding a tinted
 * icon and a localized message, with a test tag on the message. The payment row builds a
 * GalrotixPaymentRowConfig from an NpsPaymentInfoUiModel and passes it to GalrotixPaymentRow.
 */
package app.nps.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import compose.extension.localized
import nps.model.NpsPaymentInfoUiModel
import galrotix.payment.row.GalrotixPaymentRow
import galrotix.payment.row.GalrotixPaymentRowConfig
import app.theme2.GalrotixTheme
import app.architecture.StringResource

// Content

@Composable
internal fun LoyaltyScoreSection(
    loyaltyMessage: String,
) {
    // Background is applied before padding, so the surface color also fills the padded area. The
    // bottom padding is larger than the top.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(GalrotixTheme.colors.surface.background)
            .padding(
                start = GalrotixTheme.paddings.padding16,
                end = GalrotixTheme.paddings.padding16,
                top = GalrotixTheme.paddings.padding8,
                bottom = GalrotixTheme.paddings.padding12,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with a null content description, so accessibility services read
        // only the message text. It takes the same secondary tint as the text.
        Image(
            painter = rememberVectorPainter(
                image = GalrotixTheme.icons.filled.sparkSmall,
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(GalrotixTheme.colors.content.secondary),
        )
        // The test tag lets UI tests find the loyalty message. The small start padding separates
        // the text from the icon.
        Text(
            modifier = Modifier
                .padding(start = GalrotixTheme.paddings.padding2)
                .testTag("NPS_LOYALTY_SCORES"),
            text = loyaltyMessage.localized(),
            color = GalrotixTheme.colors.content.secondary,
            style = GalrotixTheme.typography.body.small,
        )
    }
}

@Composable
internal fun PaymentInfoRow(npsPaymentInfoUiModel: NpsPaymentInfoUiModel) {
    // The price comes from passengerShare and the caption from the payment method model, both
    // wrapped in StringResource.Text. The uncertain flag is always false here, and the second
    // argument is passed as null.
    GalrotixPaymentRow(
        GalrotixPaymentRowConfig(
            state = npsPaymentInfoUiModel.paymentMethodUiModel.paymentState,
            price = StringResource.Text(npsPaymentInfoUiModel.passengerShare),
            caption = StringResource.Text(npsPaymentInfoUiModel.paymentMethodUiModel.paymentCaption),
            uncertain = false,
        ),
        null,
    )
}
