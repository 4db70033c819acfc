package app.discovery.usecase

import discount.center.LannoDorRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import taxi.tap30.passenger.feature.superapp.oldLannoDor.domain.Discount

class DiscoveryDiscountsUseCase(
    private val lannoDorRepository: LannoDorRepository
) {
    suspend fun load(): Result<List<Discount>> = try {
        lannoDorRepository.fetchDiscoveryDiscounts()
        // Suspends until the repository holds a non-null list; nothing here bounds that wait.
        val discounts = lannoDorRepository.discoveryDiscounts.filterNotNull().first()
        Result.success(discounts)
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation reaches the caller instead of being returned as a
        // failure.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
