/*
 * Asks the repository to fetch discovery discounts, then waits for its discovery discounts flow to
 * hold a list, and wraps the outcome in a Result.
 */
package app.discovery.usecase

import discount.center.DiscountCenterRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount

class DiscoveryDiscountsUseCase(
    private val discountCenterRepository: DiscountCenterRepository
) {
    suspend fun load(): Result<List<Discount>> = try {
        discountCenterRepository.fetchDiscoveryDiscounts()
        // Null emissions are skipped, so this suspends until a non-null list appears.
        val discounts = discountCenterRepository.discoveryDiscounts.filterNotNull().first()
        Result.success(discounts)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
