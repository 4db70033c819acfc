/*
 * Fetches promotions from PromotionApi and maps the response's promo list to domain models,
 * returning errors as a failed Result instead of throwing. One in-memory flag, which starts true
 * and is set through setHasPromotion and read by hasPromotion, gates only the single-promotion
 * lookup.
 */
package app.superapp.promo

import feature.promo.domain.PromoModel
import feature.promo.domain.PromotionRepository
import java.util.concurrent.CancellationException
import taxi.tap30.passenger.domain.entity.Coordinates

class PromotionRepositoryImpl(
    private val api: PromotionApi,
) : PromotionRepository {
    private var promotionEnabled = true

    override suspend fun getPromotion(coordinates: Coordinates?): Result<PromoModel?> {
        return try {
            // A disabled promotion yields an empty result without calling the API.
            if (promotionEnabled.not()) return Result.success(null)
            // Only the first promo is kept, and a missing or empty list gives success with null.
            // No products are sent, and null coordinates send null latitude and longitude.
            Result.success(
                api.getPromotion(
                    products = emptyList(),
                    lat = coordinates?.latitude,
                    lon = coordinates?.longitude,
                ).data.promo
                    ?.firstOrNull()
                    ?.toDomain()
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still stops, rather than being
            // turned into a failed Result by the general catch below.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getPromotions(
        products: List<String>,
        coordinates: Coordinates?,
    ): Result<List<PromoModel>> {
        return try {
            // A null promo list maps to an empty list, and this path ignores the promotion flag.
            Result.success(
                api.getPromotion(
                    products = products,
                    lat = coordinates?.latitude,
                    lon = coordinates?.longitude,
                ).data.promo.orEmpty().map { it.toDomain() }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun hasPromotion(): Boolean {
        return promotionEnabled
    }

    override fun setHasPromotion(value: Boolean) {
        promotionEnabled = value
    }
}
