/*
 * Renders the top section of a payment page as a sealed set of composable variants. One variant
 * draws nothing, and the other draws a labeled trip-price row followed by a thin divider. Callers
 * pick a variant and call Content() inside a composition.
 */
package payment.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.row.GalrotixInfoRow
import app.designsystem.row.InfoRowTrailingContent
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.textframe.TextFrameContent
import compose.extension.localized
import passenger.feature.payment.R

sealed interface PaymentHeader {
    @Composable
    fun Content()

    object None : PaymentHeader {
        // Emits no composables at all, so nothing is added to the layout.
        @Composable
        override fun Content() {
            // no-op
        }
    }

    /**
     * amount goes through localized with isTomanCurrency = true before being inserted into the
     * formatted price string, and no range check happens here.
     */
    data class TripPrice(
        val amount: Long
    ) : PaymentHeader {
        @Composable
        override fun Content() {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The ride-price label sits on the leading side and the formatted amount is the
                // trailing description of the same row.
                GalrotixInfoRow(
                    textFrameContent = TextFrameContent.JustDescription(
                        description = stringResource(id = R.string.payment_ride_price)
                    ),
                    trailingContent = InfoRowTrailingContent.JustDescription(
                        description = stringResource(
                            id = R.string.payment_formatted_ride_price,
                            localized(amount, isTomanCurrency = true)
                        )
                    )
                )
                // Thin divider separates the price row from the content placed below this header.
                GalrotixDivider(
                    type = DividerType.Thin(false, false)
                )
            }
        }
    }
}
