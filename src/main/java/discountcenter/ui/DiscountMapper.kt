/*
 * Converts a domain Discount into the immutable DiscountUiModel used by the discount UI, copying
 * fields one for one and translating each step's load state into a task status.
 */
package discountcenter.ui

import kotlinx.collections.immutable.toImmutableList
import app.data.sync.LoadState
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount

fun Discount.toUiModel() = DiscountUiModel(
    categoryKeys = categoryKeys.toImmutableList(),
    type = type,
    title = title,
    description = description,
    ventureDescription = ventureDescription,
    image = image,
    status = status,
    couponCode = couponCode,
    seen = seen,
    steps = steps?.map {
        DiscountStepUiModel(
            it.title,
            it.description,
            when (it.stepState) {
                LoadState.Done -> TaskStatus.Done
                LoadState.InProgress -> TaskStatus.InProgress
                LoadState.Pending -> TaskStatus.Pending
            }
        )
    }?.toImmutableList(),
    subCategory = subCategory,
    id = id,
    ctaLink = ctaLink,
    priority = priority
)
