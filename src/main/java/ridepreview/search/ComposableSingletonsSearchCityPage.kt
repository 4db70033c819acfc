/*
 * Holds two composable lambdas as shared object fields. One draws a search icon framed by spacers,
 * and the other renders SearchCityPage fed a successful, empty city list with callbacks that do
 * nothing.
 */
package ridepreview.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resource.Success
import app.search.SearchCityViewModel
import taxi.tap30.passenger.feature.ridepreview.R

internal object ComposableSingletonsSearchCityPageKt {

  /**
   * Spacers of 14 dp before and 8 dp after pad the icon, and the search hint string also serves as
   * its content description.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Spacer(modifier = Modifier.size(size = 14.dp))
    Image(painter = painterResource(R.drawable.ic_search_new),
          contentDescription = stringResource(R.string.search_origin_hint_text))
    Spacer(modifier = Modifier.size(size = 8.dp))
  }

  /**
   * Success wrapping emptyList gives the page a loaded state that holds zero cities.
   */
  internal val `lambda-2`: @Composable ColumnScope.() -> Unit = {
    SearchCityPage(state = SearchCityViewModel.SearchCityState(state = Success(value = emptyList())),
                   onSearchClick = {},
                   onSearchTextChange = {})
  }
}
