/*
 * Runs a destination search through SearchService with the user's location and the camera
 * location, then fills each result's distance field via SearchResultDistanceUpdateUseCase.
 */
package app.ride.suggestion

import app.search.model.SearchResultItem
import destination.search.SearchService
import location4.LocationProvider2
import taxi.tap30.passenger.domain.entity.Coordinates

class SearchQueryCoroutineUseCase(
  private val userLocationDataStore: LocationProvider2,
  private val searchRepository: SearchService,
  private val searchResultDistanceUpdateUseCase: SearchResultDistanceUpdateUseCase
) : SuggestionRepository() {

  /**
   * Passes 10000 to latestUsableLocation; the result may be null, and a null is forwarded to
   * search unchanged.
   */
  private suspend fun getUserLocation(): Coordinates? = userLocationDataStore.latestUsableLocation(10000)

  override suspend fun coroutine(
    title: String?,
    mode: String?,
    cameraLocation: Coordinates?,
    version: String
  ): List<SearchResultItem> {
    val userLocation = getUserLocation()

    // Null title and mode become empty strings, so search always gets non-null text; note that
    // mode is passed before title.
    val mapToTap30 = searchRepository.search(
      mode.orEmpty(),
      title.orEmpty(),
      userLocation,
      cameraLocation,
      version
    ).map {
      searchResultDistanceUpdateUseCase.execute(it)
    }

    return mapToTap30
  }
}
