/*
 * Composable header for an active credit: on the left, a label built from the provider name, then
 * the amount with a currency unit, then an optional health description; on the right, a provider
 * image. The amount and its unit share one color rule: the negative color below zero, the primary
 * color otherwise. The nullable health value goes unchanged to both the label and the description.
 */
package wallet.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import app.bnpl.ui.CreditProviderDetailsUiModel
import app.ui.badge.ProviderHealthUiModel
import compose.extension.localized
import taxi.tap30.wallet.R

@Composable
fun ActiveCreditHeader(
    amount: Long,
    provider: CreditProviderDetailsUiModel,
    modifier: Modifier = Modifier,
    health: ProviderHealthUiModel? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The provider name fills the credit_amount_label resource, and the health value is
            // passed as the label's provider argument.
            CreditHeaderLabel(
                text = stringResource(
                    R.string.credit_amount_label,
                    provider.name
                ),
                provider = health
            )

            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Zero counts as non-negative, so 0 shows in the primary color and -5000 in the
                // negative color.
                Text(
                    text = amount.localized(reversed = true),
                    color = when {
                        amount < 0 -> GalrotixTheme.colors.content.negative
                        else -> GalrotixTheme.colors.content.primary
                    },
                    style = GalrotixTheme.typography.headline.medium
                )

                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                Text(
                    text = stringResource(R.string.toman_only),
                    color = when {
                        // This condition must match the amount text's condition, or the unit and
                        // number would differ in color.
                        amount < 0 -> GalrotixTheme.colors.content.negative
                        else -> GalrotixTheme.colors.content.primary
                    },
                    style = GalrotixTheme.typography.label.small
                )
            }

            // This receives the same health value as the label, including null when none is given.
            CreditHealthDescription(provider = health)
        }

        // The provider's overlayIcon URL is drawn over a fixed card drawable background.
        CreditImage(
            imageUrl = provider.overlayIcon,
            background = R.drawable.aw_credit_card_double_card
        )
    }
}
