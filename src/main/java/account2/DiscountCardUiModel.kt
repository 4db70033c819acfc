package account2

import app.architecture.StringResource
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Holds the display data for one discount card, with its texts as string resources, a nullable
 * usage line and its state as an AccountStatus.
 */
internal data class DiscountCardUiModel(
    val id: String,
    val imageUrl: String,
    val title: StringResource,
    val caption: StringResource,
    val expireDate: TimeEpoch,
    val stepsText: StringResource?,
    val remainingDays: Int,
    val isExpiring: Boolean,
    val deactivable: Boolean,
    val state: AccountStatus,
)
