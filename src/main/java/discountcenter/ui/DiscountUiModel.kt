package discountcenter.ui

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList as c_2
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.DiscountStatus
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.DiscountType

/**
 * Immutable UI model for a discount entry displayed in the Discount Center.
 */
@Immutable
data class DiscountUiModel(
    val categoryKeys: c_2<String>,
    val type: DiscountType,
    val title: String,
    val description: String,
    val ventureDescription: String?,
    val seen: Boolean,
    val status: DiscountStatus,
    val image: String,
    val couponCode: String?,
    val steps: c_2<DiscountStepUiModel>?,
    val subCategory: String?,
    val id: String?,
    val ctaLink: String?,
    val priority: Int?,
)
