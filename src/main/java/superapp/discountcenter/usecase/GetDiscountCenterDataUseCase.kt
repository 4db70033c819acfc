package superapp.discountcenter.usecase

import app.data.sync.CachedDataSource
import app.data.sync.DiscountCategory
import app.data.sync.DiscountCenterData
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount

class GetDiscountCenterDataUseCase(
    private val discountCenterRepository: CachedDataSource
) {

    /**
     * EmptyCategory returns the data unchanged. CustomCategory keeps only discounts whose
     * categoryKeys contain the category key, in their original order, and copies every other field
     * as is.
     */
    private fun filterDiscounts(discountCategory: DiscountCategory, discountData: DiscountCenterData)
            : DiscountCenterData {
        return when (discountCategory) {
            is DiscountCategory.EmptyCategory -> discountData
            is DiscountCategory.CustomCategory -> {
                discountData.copy(
                    discounts = mutableListOf<Discount>().apply {
                        discountData.discounts.forEach {
                            if (it.categoryKeys.contains(discountCategory.key)) add(it)
                        }
                    }
                )
            }
        }
    }

    suspend fun execute(category: DiscountCategory ,isUpdateRequired : Boolean = false)
            : DiscountCenterData {

        // When isUpdateRequired is set, the cache is cleared before getData reads it, never after.
        if (isUpdateRequired) discountCenterRepository.clearData()

        val discountCenterLiveData = discountCenterRepository.getData()

        return  discountCenterLiveData.value!!.let { filterDiscounts(category, it) }

    }
}
