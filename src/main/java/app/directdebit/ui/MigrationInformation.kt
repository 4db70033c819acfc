/*
 * Shows a rounded card on the tertiary surface color that summarizes the contract being upgraded.
 * The card holds the bank name as a heading, a row with the expiration date, and a fixed paragraph
 * about migrating. Only bankName and expiration are read from ContractUpgradeData, and the
 * composable holds no state of its own.
 */
package app.directdebit.ui

import app.contract.ContractUpgradeData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.android.ext.toJalaliDateExpression
import app.designsystem.row.GalrotixInfoRow
import app.designsystem.row.InfoRowTrailingContent
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.textframe.TextFrameContent
import taxi.tap30.passenger.feature.directdebit.R

/**
 * The modifier passed in is the start of the column's modifier chain, so caller-supplied outer
 * spacing sits outside the clip and background.
 */
@Composable
fun MigrationInformation(
  state: ContractUpgradeData,
  modifier: Modifier = Modifier,
) {
  // Clip precedes background so the fill is cut to the round16 corners. Padding comes last, so the
  // 8dp vertical inset sits inside the colored area rather than around it.
  Column(
    modifier =
      modifier
        .clip(GalrotixTheme.shapes.round16)
        .background(GalrotixTheme.colors.surface.tertiary)
        .fillMaxWidth()
        .padding(vertical = 8.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // This is a title-only paragraph, because a null description leaves just the bank name.
    GalrotixParagraph(
      config =
        GalrotixParagraphConfig(
          layout = TextAlignment.StartTextAlignment,
          title = state.bankName,
          description = null,
        ),
    )

    // The expiration is formatted by toJalaliDateExpression and shown as the trailing text
    // opposite the label.
    GalrotixInfoRow(
      textFrameContent =
        TextFrameContent.JustDescription(
          description = stringResource(R.string.direct_debit_expiration_label),
        ),
      trailingContent =
        InfoRowTrailingContent.JustDescription(
          description = toJalaliDateExpression(state.expiration),
        ),
    )

    // This paragraph is description-only and comes from a string resource, so it doesn't change
    // with state.
    GalrotixParagraph(
      config =
        GalrotixParagraphConfig(
          layout = TextAlignment.StartTextAlignment,
          title = null,
          description = stringResource(R.string.direct_debit_migrate_description),
        ),
    )
  }
}
