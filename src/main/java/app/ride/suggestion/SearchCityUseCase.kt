package app.ride.suggestion

import app.search.model.SearchCityResultItem
import com.zalrerex.cartographer.LatLng
import destination.search.SearchService
import app.ride8.GetApplicationServiceTypeUseCase
import taxi.tap30.passenger.domain.entity.mapToGateway

/**
 * SearchCityUseCase searches cities using [SearchService] for the current application service type
 * provided by [GetApplicationServiceTypeUseCase]
 */
class SearchCityUseCase(
  private val searchRepository: SearchService,
  private val getApplicationServiceTypeUseCase: GetApplicationServiceTypeUseCase
) {

  /**
   * call this method to search cities using [searchRepository]
   *
   * @param query is the query that user wants to search
   *
   * @return list of SearchCityResultItem that matches the query and the camera location
   */
  suspend fun execute(query: String, cameraLocation: LatLng): List<SearchCityResultItem> = searchRepository.searchCity(
    query,
    getApplicationServiceTypeUseCase.statedInFlow.value.mapToGateway(),
    cameraLocation
  )
}
