package discount.ui.discountlist2

import account2.DiscountListUiModel
import app.resource.Resource
import app.resource.Success
import kotlinx.collections.immutable.persistentListOf

/**
 * Preview data of the discount list screen: a loaded list with no discounts.
 */
internal object DiscountListPreviews {
    val discountListModel: Resource<DiscountListUiModel> = Success(DiscountListUiModel(discounts = persistentListOf()))
}
