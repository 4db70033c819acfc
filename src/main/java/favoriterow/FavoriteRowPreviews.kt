/*
 * Supplies a composable preview body that draws a FavoriteRow with two hand-built SmartLocation
 * entries of type FAVORITE, one for work and one for home. Both entries share one Place and the id
 * 0, so only their title and icon id tell them apart. The lambda is an extension on ColumnScope
 * and wraps the row in its own Column.
 */
package favoriterow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.Favorite
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

internal object FavoriteRowPreviews {

  val previewLambda: @Composable ColumnScope.() -> Unit = {

    val place =
      Place(
        shortAddress = "short",
        address = "address",
        location = Coordinates(0.0, 0.0),
      )

    val workFavorite =
      SmartLocation(
        id = 0,
        place = place,
        title = "محل کار",
        type = SmartLocationType.FAVORITE,
        iconId = SmartLocationIcon.WORK.id
      )

    val homeFavorite =
      SmartLocation(
        id = 0,
        place = place,
        title = "خانه",
        type = SmartLocationType.FAVORITE,
        iconId = SmartLocationIcon.HOME.id
      )

    Column {
      // The click and edit handlers go to empty functions, leaving the row inert in preview.
      FavoriteRow(
        favoriteList = persistentListOf(workFavorite, homeFavorite),
        onFavoriteClicked = { onFavoriteClick(it) },
        onFavoriteLongClicked = { onFavoriteEdit(it) },
      )
    }
  }

  private fun onFavoriteClick(favorite: Favorite) {
  }

  private fun doNothing() {
  }

  /**
   * This receives the favorite passed by a long click, since the preview wires
   * onFavoriteLongClicked here.
   */
  private fun onFavoriteEdit(favorite: Favorite) {
  }
}
