/*
 * Emits the current ride's origin as a flow when it is a favorite candidate, and null when it is
 * not or there is no ride. The favBoost enable flag in the app config gates the whole flow.
 */
package finding.guide

import app.android.ext.orFalse
import app.config4.GetAppConfigUseCase
import app.state4.FavoriteCandidateChecker
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.toLatLng

class FavoriteOriginCandidateUseCase(
    private val favoriteCandidateRepository: FavoriteCandidateChecker,
    private val getRideUseCase: GetRideUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase
) {
    suspend fun execute(): Flow<LatLng?> {
        // When the config, favBoost or the flag is null or false, this returns an empty flow that
        // completes without emitting anything, not a null.
        if (!getAppConfigUseCase.execute().value?.favBoost?.enable.orFalse()) return flowOf()
        // Repeated values emit only once, such as two ride updates with the same candidate origin
        // or two nulls in a row.
        return getRideUseCase.getRide().map { ride ->
            val origin = ride?.origin?.location ?: return@map null

            if (favoriteCandidateRepository.isFavoriteCandidate(origin)) {
                origin.toLatLng()
            } else null
        }.distinctUntilChanged()
    }
}
