/*
 * Shows a provider's eligible credit as a header row. A weighted text column on the left holds a
 * label with the provider name, the amount with its unit label, and a promotion line. A
 * CreditImage sits on the right. The amount's sign alone picks the color of both the number and
 * its unit.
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
public fun EligibleCreditHeader(
  amount: Long,
  provider: CreditProviderDetailsUiModel,
  modifier: Modifier = Modifier,
) {
  Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
    // Weight 1f lets the column take whatever width is left after CreditImage measures itself, so
    // long text wraps instead of pushing the image off screen.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = stringResource(R.string.provider_credit_amount_label, provider.name),
        color = GalrotixTheme.colors.content.tertiary,
        style = GalrotixTheme.typography.label.small,
      )
      Spacer(Modifier.size(GalrotixTheme.paddings.padding4))
      Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(
          text = amount.localized(true),
          color = if (amount < 0) {
            GalrotixTheme.colors.content.negative
          } else {
            GalrotixTheme.colors.content.primary
          },
          style = GalrotixTheme.typography.headline.medium,
        )
        Spacer(Modifier.size(GalrotixTheme.paddings.padding4))
        // The unit label repeats the amount's sign check so the unit and the number always share
        // one color.
        Text(
          text = stringResource(R.string.toman_only),
          color = if (amount < 0) {
            GalrotixTheme.colors.content.negative
          } else {
            GalrotixTheme.colors.content.primary
          },
          style = GalrotixTheme.typography.label.small,
        )
      }
      Spacer(Modifier.size(GalrotixTheme.paddings.padding8))
      // The end padding keeps this promotion text a little clear of the image beside it.
      Text(
        text = stringResource(R.string.activate_credit_promotion_text),
        modifier = Modifier.padding(end = GalrotixTheme.paddings.padding16),
        color = GalrotixTheme.colors.content.secondary,
        style = GalrotixTheme.typography.body.small,
      )
      Spacer(Modifier.size(GalrotixTheme.paddings.padding4))
    }
    // The provider's overlayIcon URL is passed with a fixed card drawable as its background, so
    // every provider shares the same base artwork.
    CreditImage(
      imageUrl = provider.overlayIcon,
      background = R.drawable.aw_credit_card_double_card
    )
  }
}
