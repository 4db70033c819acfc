/*
 * Returns the in-memory favorites whose title contains the query, or all of them when the query is
 * empty, ordered by sortFavorites.
 */
package app.ride.suggestion

import app.favorites3.GetFavoritesUseCase as GetInMemoryFavoritesUseCase
import favorites.sortFavorites
import kotlinx.coroutines.CoroutineScope
import taxi.tap30.Favorite

class FilterFavoriteUseCase(
  private val getInMemoryFavoritesUseCase: GetInMemoryFavoritesUseCase
) {
  suspend fun execute(queryText: String, scope: CoroutineScope): List<Favorite> {
    val sortFavorites = getInMemoryFavoritesUseCase.execute(scope).value.filter {
      if (queryText.isEmpty()) {
        true
      } else {
        // The match is case-sensitive, since contains is called without ignoreCase.
        it.title.contains(queryText)
      }
    }
      .sortFavorites()

    return sortFavorites
  }
}
