/*
 * Keeps two composable lambdas as object fields so each is built once. The first draws a city
 * chip, and the second draws a SearchBox that uses that same chip instance as its currentCityChip
 * slot.
 */
package ridepreview.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.location7.LocationType
import taxi.tap30.passenger.feature.ridepreview.R

internal object ComposableSingletonsSearchBoxKt {

  /**
   * City chip with a fixed title, enabled, and a click handler that does nothing.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    CityChips(title = "tehran", enabled = true, onChipsClick = {})
  }

  /**
   * Expanded SearchBox whose text and hint both come from the same string resource, drawn over the
   * theme's onPrimary color, with every callback left empty.
   */
  internal val `lambda-2`: @Composable ColumnScope.() -> Unit = {
    SearchBox(modifier = Modifier.background(MaterialTheme.colors.onPrimary),
              text = stringResource(R.string.search_origin_hint_text),
              state = SearchBoxState.Expanded,
              hint = stringResource(R.string.search_origin_hint_text),
              icon = LocationType.PLACE_HOLDER,
              currentCityChip = `lambda-1`,
              onTextChange = {},
              clearButtonClicked = {},
              onClick = {})
  }
}
