/*
 * Draws a credit summary card for a CreditStateUiModel, with a text column at the start and an
 * 88dp artwork box at the end. The column's content depends on the sealed state. Active shows the
 * provider label, the balance and a currency label. Overdue shows a payment-state label, then a
 * penalized or overdue headline picked by hasPenalty. The artwork comes from the model's artwork
 * property, and an overlay is stacked on it from a remote URL or a bundled drawable.
 */
package bnplcredit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import app.designsystem.extension.UrlImageIcon
import app.util.orZero
import compose.extension.localized
import taxi.tap30.passenger.feature.bnpl.R

@Composable
fun CreditState(state: CreditStateUiModel, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain through then, so anything the caller passes
    // is applied outside this full width and horizontal padding.
    val root = Modifier
        .fillMaxWidth()
        .padding(horizontal = AppTheme2.paddings.padding16)
    Row(
        modifier = modifier.then(root),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // weight(1F) gives the column all the width the fixed 88dp box leaves, so long text wraps
        // instead of pushing the artwork off the row.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Each subclass of the sealed model has its own branch, so a new subclass needs a
            // branch here to get any text in the column.
            when (state) {
                is CreditStateUiModel.Active -> {
                    Spacer(Modifier.size(AppTheme2.paddings.padding8))

                    // The provider name is passed as the format argument of the label resource.
                    Text(
                        text = stringResource(id = R.string.credit_with_provider_label, state.provider),
                        style = AppTheme2.typography.label.small,
                        color = AppTheme2.colors.content.tertiary
                    )

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The balance is nullable, so it goes through orZero before localized
                        // formatting rather than being formatted directly.
                        Text(
                            text = state.balance.orZero().localized(reversed = true),
                            style = AppTheme2.typography.headline.large,
                            color = AppTheme2.colors.content.primary
                        )

                        // Small gap between the amount and the currency label, which the Row
                        // centers vertically against the larger headline text.
                        Spacer(Modifier.size(AppTheme2.paddings.padding4))

                        Text(
                            text = stringResource(R.string.toman_only),
                            style = AppTheme2.typography.label.large,
                            color = AppTheme2.colors.content.primary
                        )

                    }



                    Spacer(Modifier.size(AppTheme2.paddings.padding8))
                }

                is CreditStateUiModel.Overdue -> {
                    Spacer(Modifier.size(AppTheme2.paddings.padding8))

                    Text(
                        text = stringResource(id = R.string.credit_payment_state_label),
                        style = AppTheme2.typography.label.small,
                        color = AppTheme2.colors.content.tertiary
                    )

                    Spacer(Modifier.size(AppTheme2.paddings.padding4))

                    // The same hasPenalty flag also picks the Overdue artwork in the model, so the
                    // headline and the image always match: true gives the penalized text with the
                    // penalty artwork.
                    if (state.hasPenalty) {
                        Text(
                            text = stringResource(id = R.string.credit_penalized_state_label),
                            style = AppTheme2.typography.headline.small,
                            color = AppTheme2.colors.content.negative
                        )
                    } else
                        Text(
                            text = stringResource(id = R.string.credit_overdue_state_label),
                            style = AppTheme2.typography.headline.small,
                            color = AppTheme2.colors.content.negative
                        )

                    // This state ends with a 16 spacer where Active ends with 8, so the two states
                    // leave different space under the text.
                    Spacer(Modifier.size(AppTheme2.paddings.padding16))
                }
            }


        }

        // Both layers fill the same fixed box, and the overlay is drawn after the artwork, so it
        // sits on top of it.
        Box(modifier = Modifier.size(88.dp), contentAlignment = Alignment.TopStart) {


            Image(
                painter = painterResource(state.artwork),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )

            // Without a remote overlay icon, the bundled overlay is drawn instead
            if (state.overlayIcon != null)
                UrlImageIcon(url = state.overlayIcon!!, modifier = Modifier.fillMaxSize())
            else
                Image(
                    painter = painterResource(R.drawable.ic_credit_card_overlay),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
        }
    }
}
