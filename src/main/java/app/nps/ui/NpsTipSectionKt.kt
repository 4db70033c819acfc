/*
 * Shows a tip-choice section: a compact heading row above a row of filled chips, one chip per
 * suggested tip amount. NpsTipSection stacks TitleHeader and SuggestedTipsSection in a full-width
 * column. It passes the caller's list, current selection and click callback straight down to the
 * chips. The caller holds the selection, and nothing here stores state.
 */
package app.nps.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.architecture.StringResource
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.ui.ChipData
import app.ui.ChipType
import app.ui.GalrotixChips
import app.ui.StabilityMarker
import components.heading.GalrotixHeadingRow
import components.heading.HeadingRowConfig
import components.heading.LayoutMode
import components.heading.ModelMarker
import compose.extension.localized
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import passenger.feature.nps.R

@Composable
public fun NpsTipSection(
  suggestedTips: ImmutableList<Int>,
  selectedTip: Int?,
  onTipClicked: (Int) -> Unit,
  modifier: Modifier = Modifier
): Unit {
  Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start) {
    // The heading is placed first, so it shows above the chips.
    TitleHeader()
    SuggestedTipsSection(suggestedTips = suggestedTips, selectedTip = selectedTip,
        onTipClicked = onTipClicked)
  }
}

@Composable
public fun NpsTipSectionPreview(): Unit {
  PassengerPreviewTheme {
    // An empty list and a null selection give the heading with an empty chip row.
    NpsTipSection(suggestedTips = persistentListOf(), selectedTip = null, onTipClicked = {})
  }
}

@Composable
public fun SuggestedTipsSection(
  suggestedTips: ImmutableList<Int>,
  selectedTip: Int?,
  onTipClicked: (Int) -> Unit
): Unit {
  // Each tip is used as its chip's id, so a click reports the amount itself. For example, tapping
  // the chip for 5000 calls onTipClicked(5000). A chip is selected only when it equals
  // selectedTip, so null selects none. Duplicate amounts would all show as selected.
  GalrotixChips(ChipType.Filled(persistentListOf(*suggestedTips.map{   tip ->
    ChipData(id = tip, text = StringResource.Text(stringResource(R.string.price_with_currency, tip.localized(true), stringResource(
        R.string.toman_only))), state = StabilityMarker.Alternate, isSelected
        = selectedTip == tip) }.toTypedArray())), {	chipData ->
      onTipClicked(chipData.id) }, Modifier.padding(horizontal =
      GalrotixTheme.paddings.padding16, vertical = GalrotixTheme.paddings.padding8))
}

@Composable
public fun TitleHeader(): Unit {
  // The heading uses the tip-to-driver title string, a secondary trailing marker and the compact
  // layout.
  GalrotixHeadingRow(HeadingRowConfig(description = stringResource(
      R.string.nps_title_tip_to_driver), trailing = ModelMarker.SecondaryModel,
      type = LayoutMode.Compact))
}
