/*
 * Fetches promotions for the given restaurant IDs near the selected delivery location, passing its
 * coordinates, which may be null, to the repository and returning its Result unchanged.
 */
package app.discovery.usecase

import app.deliverto.DeliverToLocationStore
import app.places.model.coordinatesOrNull
import feature.promo.domain.PromoModel
import feature.promo.domain.PromotionRepository

class PromotionsDiscoveryUseCase(
    private val promotionRepository: PromotionRepository,
    private val superAppUserLocationRepository: DeliverToLocationStore
) {

    suspend fun execute(restaurantIds: List<String>): Result<List<PromoModel>> {
        val coordinate = superAppUserLocationRepository.selectedLocation.value.coordinatesOrNull()

        return promotionRepository.getPromotions(restaurantIds, coordinate)
    }
}
