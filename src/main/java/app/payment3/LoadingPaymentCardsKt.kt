/*
 * Shows a loading placeholder for the payment cards screen. It fills the skeleton's cards slot
 * with one rounded tertiary-surface block and leaves the status slot empty. InteractionBlocker
 * then covers the whole area.
 */
package app.payment3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme2.GalrotixTheme

@Composable
fun LoadingPaymentCards() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        PaymentCardsSkeleton(
            cards = {
                LoadingCard()
            },
            status = {}
        )

        // It is declared after the skeleton, so the Box draws it on top, where it catches touches
        // meant for the placeholder.
        InteractionBlocker()
    }
}

@Composable
fun LoadingCard() {
    Spacer(
        modifier = Modifier
            .fillMaxSize()
            .clip(GalrotixTheme.shapes.round12)
            .background(GalrotixTheme.colors.surface.tertiary)
    )
}
