/*
 * Stores composable lambdas as object fields so each instance is created once. One shows
 * SearchItemShimmer, and the other shows a filled SearchItem with a title, an address, a distance,
 * a badge and four entrances.
 */
package ridepreview.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.model.SearchEntrance
import taxi.tap30.passenger.domain.entity.Coordinates

internal object ComposableSingletonsSearchItemKt {

  internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
    SearchItemShimmer()
  }

  /**
   * The four entrances share one address and zero coordinates and differ only by their ids, 1
   * through 4, so the item renders a full entrance list.
   */
  internal val `lambda-2`: @Composable ColumnScope.() -> Unit = {
    val expandedItems = listOf(SearchEntrance(id = "1",
                                              address = "در دانشکده فنی",
                                              coordinates = Coordinates(latitude = 0.0, longitude = 0.0)),
                               SearchEntrance(id = "2",
                                              address = "در دانشکده فنی",
                                              coordinates = Coordinates(latitude = 0.0, longitude = 0.0)),
                               SearchEntrance(id = "3",
                                              address = "در دانشکده فنی",
                                              coordinates = Coordinates(latitude = 0.0, longitude = 0.0)),
                               SearchEntrance(id = "4",
                                              address = "در دانشکده فنی",
                                              coordinates = Coordinates(latitude = 0.0, longitude = 0.0)))
    SearchItem(title = "خ. سعادت آباد",
               address = "سعادت آباد، خ بهزاد، خ باغستان یکم",
               "",
               distance = "۹.۵ کیلومتر",
               entrances = expandedItems,
               badge = "سعا",
               modifier = Modifier,
               onClick = {},
               onEntranceClick = {})
  }
}
