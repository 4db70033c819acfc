/*
 * Lays out the header of an overdue credit card. A text column on the left holds the provider's
 * state line, an overdue warning and a health description. The provider's overlay icon sits on the
 * right over a deadline background. The same optional health model feeds both the label and the
 * description.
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
import app.bnpl.ui.CreditProviderDetailsUiModel
import app.ui.badge.ProviderHealthUiModel
import app.theme2.GalrotixTheme
import taxi.tap30.wallet.R

@Composable
fun OverdueCreditHeader(
    provider: CreditProviderDetailsUiModel,
    modifier: Modifier = Modifier,
    health: ProviderHealthUiModel? = null,
) {
    // The caller's modifier is applied only to this row; the inner children start from a fresh
    // Modifier.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Weight 1 gives the column whatever width is left after CreditImage is measured, so long
        // text wraps instead of pushing the image out of the row.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            CreditHeaderLabel(
                text = stringResource(R.string.credit_provider_state_label, provider.name),
                provider = health,
            )
            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
            Text(
                text = stringResource(R.string.credit_overdue_label),
                color = GalrotixTheme.colors.content.negative,
                style = GalrotixTheme.typography.headline.medium,
            )
            CreditHealthDescription(provider = health)
        }
        CreditImage(
            imageUrl = provider.overlayIcon,
            background = R.drawable.aw_credit_card_deadline,
        )
    }
}
