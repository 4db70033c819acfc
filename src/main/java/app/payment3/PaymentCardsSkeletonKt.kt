/*
 * Lays out the payment screen in two stacked bands: a padded top band holding the cards slot, and
 * a band with the primary surface background holding the status slot. Callers supply both slots as
 * composables, so the loading screen and other callers share the same proportions.
 */
package app.payment3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

@Composable
fun PaymentCardsSkeleton(
    cards: @Composable () -> Unit,
    status: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Weights 0.36 and 0.64 split the column's height. In a 1000 dp column, the cards box gets
        // 360 dp, padding included, and the status box gets 640 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = GalrotixTheme.paddings.padding16, bottom = GalrotixTheme.paddings.padding24)
                .heightIn(min = 240.dp)
                .weight(0.36f),
            contentAlignment = Alignment.TopStart,
        ) {
            cards()
        }

        // The background covers this whole lower band, so it is painted even when the status slot
        // draws nothing, as on the loading screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(GalrotixTheme.colors.surface.primary)
                .weight(0.64f),
            contentAlignment = Alignment.TopStart,
        ) {
            status()
        }
    }
}
