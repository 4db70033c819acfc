/*
 * Collects the location flow used for origin suggestions and forwards each non-null result's
 * coordinates to the repository.
 */
package user.location

import kotlinx.coroutines.flow.filterNotNull
import pd1.ProvideLocationForOriginSuggestionsUseCase

class UserLocationUpdater(private val userCityRepository: AlertType,
                          private val provideLocationForOriginSuggestionsUseCase: ProvideLocationForOriginSuggestionsUseCase) {
    /**
     * Suspends until the flow completes, sending one update for each emission that is not null.
     */
    suspend operator fun invoke() {
        provideLocationForOriginSuggestionsUseCase.execute()
            .filterNotNull()
            .collect {
                userCityRepository.updateLocation(
                    UserLocationRequest(
                        latitude = it.location.latitude,
                        longitude = it.location.longitude
                    )
                )
            }
    }
}
