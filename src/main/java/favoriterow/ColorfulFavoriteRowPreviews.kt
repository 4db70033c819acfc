/*
 * Supplies a composable preview body that draws a ColorfulFavoriteRow with two sample favorites,
 * work and home, both built from mockFavorite with the icon id and title replaced. The lambda is
 * an extension on ColumnScope, so it can only run where a caller provides that scope, and it wraps
 * the row in its own Column. The row uses the unselected style at a fixed 56 dp height and shows
 * the add button.
 */
package favoriterow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.model.mockFavorite
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon

internal object ColorfulFavoriteRowPreviews {

  /**
   * Each sample keeps every field that mockFavorite sets and swaps only the title through copy, so
   * the two entries differ just in icon and title.
   */
  val previewLambda: @Composable ColumnScope.() -> Unit = {
    val workFavorite =
      mockFavorite(customIcon = SmartLocationIcon.WORK.id)
        .copy(
          title = "محل کار",
        )

    val homeFavorite =
      mockFavorite(customIcon = SmartLocationIcon.HOME.id)
        .copy(
          title = "خانه",
        )

    Column {
      // An empty disabled set leaves every favorite enabled. Every callback goes to an empty
      // private function, so taps in this preview have no effect.
      ColorfulFavoriteRow(
        favorites = persistentListOf(workFavorite, homeFavorite),
        height = 56.dp,
        style = ColorfulFavoriteRowDefaults.UnselectedRowStyle,
        showAddButton = true,
        disabledFavoriteLocations = persistentSetOf(),
        onAddFavoriteClicked = { doNothing() },
        onFavoriteClicked = { favorite -> onFavoriteClick(favorite) },
      )
    }
  }

  private fun onFavoriteClick(favorite: Favorite) {
  }

  private fun doNothing() {
  }
}
