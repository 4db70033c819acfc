/*
 * Draws a promotional credit header with a text column on the left and a credit image on the
 * right. The column holds a title built from the provider name, then a line reading the to-label,
 * the amount and the toman label, then an activation prompt. The amount's sign sets the color of
 * all three texts on the amount line. The image shows the provider's overlayIcon over a fixed
 * double-card drawable.
 */
package wallet.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bnpl.ui.CreditProviderDetailsUiModel
import app.theme2.GalrotixTheme
import compose.extension.localized
import taxi.tap30.wallet.R

@Composable
fun RegistrationPromotionCreditHeader(
    amount: Long,
    provider: CreditProviderDetailsUiModel,
    modifier: Modifier = Modifier,
) {
    // Only strictly negative amounts count: -5000 uses the negative content color, while 0 and
    // 5000 use the primary color.
    val isNegative = amount < 0
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the column whatever width is left after CreditImage is measured, so the
        // image keeps its own size.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // provider.name is passed as the format argument of the max-credit string resource.
            Text(
                text = stringResource(
                    R.string.max_credit_amount_provider,
                    provider.name
                ),
                color = GalrotixTheme.colors.content.tertiary,
                style = GalrotixTheme.typography.label.small
            )
            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.to_label),
                    color = if (isNegative) GalrotixTheme.colors.content.negative
                    else GalrotixTheme.colors.content.primary,
                    style = GalrotixTheme.typography.label.small
                )
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                // The amount goes through the localized extension with its flag set to true, and
                // the headline style makes it larger than the small labels beside it.
                Text(
                    text = amount.localized(true),
                    color = if (isNegative) GalrotixTheme.colors.content.negative
                    else GalrotixTheme.colors.content.primary,
                    style = GalrotixTheme.typography.headline.medium
                )
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                Text(
                    text = stringResource(R.string.toman_only),
                    color = if (isNegative) GalrotixTheme.colors.content.negative
                    else GalrotixTheme.colors.content.primary,
                    style = GalrotixTheme.typography.label.small
                )
            }
            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding8))
            // The end padding keeps the prompt text from running up against the image.
            Text(
                modifier = Modifier.padding(end = GalrotixTheme.paddings.padding16),
                text = stringResource(R.string.activate_credit_promotion_text),
                color = GalrotixTheme.colors.content.secondary,
                style = GalrotixTheme.typography.body.small
            )
            // A trailing spacer leaves a padding4 gap under the prompt inside the column.
            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
        }
        // The image sits at the top of the row because the row aligns its children to Top.
        CreditImage(
            imageUrl = provider.overlayIcon,
            background = R.drawable.aw_credit_card_double_card
        )
    }
}
