/*
 * Shows a payment total centred on the screen: a row with a "your payment" title and a small
 * drop-down icon, and an animated price below it. The receipt callback given to GalrotixAmount
 * passes unchanged through YourPaymentSection to DropDownIcon, which is the only place that
 * invokes it. Nothing here holds state, so amount and currency go straight to AnimatablePrice on
 * each recomposition.
 */
package ui.payment.amount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import obnovik.AnimatablePrice
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.core.compose.R

@Composable
fun GalrotixAmount(
    amount: Long,
    modifier: Modifier = Modifier,
    currency: String? = null,
    onShowReceiptClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so the theme's horizontal padding and
    // full-size fill are applied after it.
    Column(
        modifier = modifier
            .padding(horizontal = GalrotixTheme.paddings.padding24)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        YourPaymentSection(onShowReceiptClick = onShowReceiptClick)
        AnimatablePrice(
            amount,
            Modifier.padding(top = GalrotixTheme.paddings.padding8),
            currency
        )
    }
}

@Composable
fun DropDownIcon(onClick: () -> Unit) {
    // Padding comes before size, so the start gap sits outside the 20 dp box; clip comes before
    // background, so the accent fill takes the pill shape.
    Box(
        modifier = Modifier
            .padding(start = GalrotixTheme.paddings.padding8)
            .size(20.dp)
            .clip(GalrotixTheme.shapes.pill)
            .background(color = GalrotixTheme.colors.surface.accentLight),
        contentAlignment = Alignment.Center
    ) {
        // The click handler is attached to the Icon, not the Box, so only the icon itself responds
        // to taps.
        Icon(
            painter = rememberVectorPainter(GalrotixTheme.icons.outlined.chevronDown),
            stringResource(id = R.string.payment_receipt_drop_down_content_description),
            modifier = Modifier
                .clickable(onClick = onClick),
            tint = GalrotixTheme.colors.content.accent
        )
    }
}

@Composable
fun PaymentTitle() {
    Text(
        text = stringResource(id = R.string.payment_your_payment),
        color = GalrotixTheme.colors.content.tertiary,
        style = GalrotixTheme.typography.body.medium
    )
}

@Composable
fun YourPaymentSection(onShowReceiptClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PaymentTitle()
        DropDownIcon(
            onClick = onShowReceiptClick
        )
    }
}
