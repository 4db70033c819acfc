/*
 * Converts a domain Reward into a discount card UI model, deriving the whole days left before
 * expiry, an expiring flag from those days, an optional usage-count text and the card state
 * through the status mapper.
 */
package account2

import app.architecture.StringResource
import discount.R
import feature.reward.model.Reward
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.domain.entity.TimeEpoch

const val DISCOUNT_EXPIRY_THRESHOLD = 3

private fun daysUntil(
    expiredAt: TimeEpoch,
) = TimeUnit.MILLISECONDS
    .toDays(expiredAt.diffToNow())
    .toInt()

private fun usageText(reward: Reward) =
    if (reward.total == 1) null else StringResource.Resource(
        R.string.discount_usage_text,
        persistentListOf(reward.used, reward.total),
    )

internal fun Reward.toDiscountCardUiModel(): DiscountCardUiModel {
    // toDays truncates, so 3 days and 23 hours left gives 3, which with a threshold of 3 still
    // counts as expiring.
    val remainingDays = daysUntil(expiredAt)
    return DiscountCardUiModel(
        id = id,
        imageUrl = "",
        title = StringResource.Text(title),
        caption = StringResource.Text(description),
        expireDate = expiredAt,
        stepsText = usageText(this),
        remainingDays = remainingDays,
        isExpiring = remainingDays <= DISCOUNT_EXPIRY_THRESHOLD,
        deactivable = deactivable,
        state = status.toDiscountCardStateUiModel(),
    )
}
