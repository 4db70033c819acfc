/*
 * Publishes the outcome of loading a promotion through a state flow that starts as Idle. Each
 * invoke first asks the repository whether a promotion exists and reports Success(null) if not.
 * Otherwise it sets Loading, waits up to a configured timeout for the first non-null location, and
 * requests the promotion with those coordinates or with null. Repository results and thrown
 * exceptions become Success or Failure, while cancellation is rethrown to the caller.
 */
package feature.promo.domain

import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.config4.AppConfigSelectorUseCase
import location4.LocationProvider2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.entity.appconfig.PromotionLocationTimeout

class GetPromotionUseCase(
    private val repository: PromotionRepository,
    private val userLocationDataStore: LocationProvider2,
    private val appConfigSelectorUseCase: AppConfigSelectorUseCase
) {

    private val mutableState = MutableStateFlow<Resource<PromoModel?>>(Idle)
    val state: StateFlow<Resource<PromoModel?>> = mutableState

    suspend operator fun invoke() {
        if (!repository.hasPromotion()) {
            mutableState.value = Success(null)
            return
        }

        mutableState.value = Loading

        try {
            // The timeout comes from app config and falls back to the default
            // PromotionLocationTimeout when the selector yields null.
            val promotionLocationTimeout = appConfigSelectorUseCase { it.promotionLocationTimeout.time } ?: PromotionLocationTimeout.default.time
            // The location stays null when none arrives within the configured timeout
            val userLocation = withTimeoutOrNull(promotionLocationTimeout) {
                userLocationDataStore.getCurrentLocationFlow()
                    .filterNotNull()
                    .map { it.toCoordinates() }
                    .first()
            }

            // The request is made even when userLocation is null.
            repository.getPromotion(userLocation)
                .onSuccess { model ->
                    mutableState.value = Success(model)
                }
                .onFailure { error ->
                    mutableState.value = Failure(error, error.message)
                }
        } catch (e: CancellationException) {
            // This is rethrown before the generic catch so that cancellation is never recorded as
            // a Failure state.
            throw e
        } catch (e: Exception) {
            mutableState.value = Failure(e, e.message)
        }
    }
}
