/*
 * Lays out a route preview header: a narrow column of origin and destination indicators sits
 * beside a wider column of two tappable search bars, origin above destination. Click callbacks
 * pass straight through from MultipleSearchBar to the matching bar. Each bar title is built from a
 * localized template, with a localized placeholder used when the model's origin or destination is
 * null.
 */
package app.route

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bellaza.icons.BellazaStrings
import app.navigation.ui.PreviewSearchBarsUiModel
import app.resources.compose.stringResource

/**
 * route indicators and search bars for origin and destination
 */
@Composable
fun MultipleSearchBar(
  previewSearchBarsUiModel: PreviewSearchBarsUiModel,
  modifier: Modifier = Modifier,
  onOriginClick: () -> Unit = {},
  onDestinationClick: () -> Unit = {}
) {
  // IntrinsicSize.Min gives the row a definite height taken from its children's minimum intrinsic
  // heights, which the weighted indicators need so they can split a bounded height instead of an
  // unbounded one.
  Row(
    modifier
      .height(IntrinsicSize.Min)
      .fillMaxWidth(),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Spacer(Modifier.width(8.dp))
    OriginAndDestinationIndicators()
    Spacer(Modifier.width(12.dp))
    OriginAndDestinationSearchBars(
      previewSearchBarsUiModel = previewSearchBarsUiModel,
      modifier = Modifier.fillMaxWidth(),
      onOriginSearchClick = onOriginClick,
      onDestinationSearchClick = onDestinationClick
    )
  }
}

@Composable
private fun OriginAndDestinationIndicators(modifier: Modifier = Modifier) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Both indicators have weight 1f, so each gets half of the column's height.
    RouteIndicator(
      type = RoutePointType.Origin,
      modifier = Modifier.weight(1f)
    )
    RouteIndicator(
      type = RoutePointType.Destination,
      modifier = Modifier.weight(1f)
    )
  }
}

@Composable
private fun OriginAndDestinationSearchBars(
  previewSearchBarsUiModel: PreviewSearchBarsUiModel,
  modifier: Modifier = Modifier,
  onOriginSearchClick: () -> Unit = {},
  onDestinationSearchClick: () -> Unit = {},
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // When the model has no origin, the current-position string is used in its place, so the
    // origin bar never gets a null value for its template.
    val originText = previewSearchBarsUiModel.origin
      ?: stringResource(BellazaStrings.bellaza_current_position)
    SearchBar(
      title = stringResource(BellazaStrings.bellaza_from_origin_with_value, originText),
      onClick = onOriginSearchClick
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Same fallback for the destination: a null value becomes the selected-destination placeholder
    // before it is formatted into the title.
    val destinationText = previewSearchBarsUiModel.destination
      ?: stringResource(BellazaStrings.bellaza_selected_destination)

    SearchBar(
      title = stringResource(BellazaStrings.bellaza_to_destination_with_value, destinationText),
      onClick = onDestinationSearchClick
    )
  }
}
