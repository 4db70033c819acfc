/*
 * Builds the header for a credit provider in the penalized state: a text column on the left and a
 * provider image beside it. The column stacks a label formatted with the provider's name, a themed
 * gap, a fixed penalized heading in the negative content color, and a health description. The same
 * nullable providerHealth goes unchanged to both the label and the description.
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
import app.ui.badge.ProviderHealthUiModel
import app.bnpl.ui.CreditProviderDetailsUiModel
import taxi.tap30.wallet.R
import app.theme2.GalrotixTheme

@Composable
internal fun PenalizedCreditHeader(
    provider: CreditProviderDetailsUiModel,
    modifier: Modifier = Modifier,
    providerHealth: ProviderHealthUiModel? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Because of weight(1f), the column takes whatever row width CreditImage leaves, so long
        // text wraps rather than pushing the image out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label string takes provider.name as its format argument.
            CreditHeaderLabel(
                text = stringResource(
                    R.string.credit_provider_state_label,
                    provider.name
                ),
                provider = providerHealth
            )
            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
            Text(
                text = stringResource(R.string.penalized_credit_label),
                color = GalrotixTheme.colors.content.negative,
                style = GalrotixTheme.typography.headline.medium
            )
            CreditHealthDescription(provider = providerHealth)
        }

        // The image receives the provider's overlay icon URL together with the penalty card
        // drawable as its background resource.
        CreditImage(
            imageUrl = provider.overlayIcon,
            background = R.drawable.aw_credit_card_penalty
        )
    }
}
