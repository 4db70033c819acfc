package discountcenter.data

import app.data.sync.DiscountCategory
import app.discount.api.DiscountCenterApi
import app.discount.api.toNewDiscountCenterData
import discount.center.DiscountCenterRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount

class DiscountCenterRepositoryImp(
    private val api: DiscountCenterApi,
) : DiscountCenterRepository {

    /**
     * Null means no result is available yet: before the first fetch, while a fetch is running, or
     * after a fetch threw.
     */
    private val mutableDiscounts = MutableStateFlow<List<BaseDiscount>?>(null)

    override val discounts: StateFlow<List<BaseDiscount>?> = mutableDiscounts.asStateFlow()

    private val mutableCategories = MutableStateFlow<List<DiscountCategory>?>(null)

    override val categories: StateFlow<List<DiscountCategory>?> = mutableCategories.asStateFlow()

    private val mutableDiscoveryDiscounts = MutableStateFlow<List<Discount>?>(null)
    override val discoveryDiscounts: StateFlow<List<Discount>?> = mutableDiscoveryDiscounts.asStateFlow()

    override suspend fun fetchDiscountCenter(category: String?) {
        // Cleared first so collectors see a loading state. If the request throws, the value stays
        // null and the previous list is not restored.
        mutableDiscounts.emit(null)

        // Categories are only refreshed when all discounts are requested
        val lannoDor =
            if (category == null || category.uppercase() == "ALL") {
                // "ALL" matches in any letter case, so "all" and "All" also load every discount.
                api.getDiscounts().toNewDiscountCenterData().also { lannoDor ->
                    mutableCategories.emit(lannoDor.categories) }
            } else
                api.getDiscounts(category).toNewDiscountCenterData()

        mutableDiscounts.emit(lannoDor.discounts)
    }

    override suspend fun fetchDiscoveryDiscounts() {
        // Same reset as in fetchDiscountCenter. Items that are not Discount are dropped below
        // before the empty check.
        mutableDiscoveryDiscounts.emit(null)
        // An empty result is replaced by a single empty-state placeholder
        val discoveryDiscounts = api.getDiscoveryDiscounts().toNewDiscountCenterData().discounts
            .filterIsInstance<Discount>()
            .ifEmpty {
                listOf(Discount.discoveryEmptyState)
            }
        mutableDiscoveryDiscounts.emit(discoveryDiscounts)
    }
}
