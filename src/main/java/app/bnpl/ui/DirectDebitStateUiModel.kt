/*
 * Holds the direct-debit state shown in the UI and turns it into a badge: badgeContent either uses
 * the provider health badge or falls back to Status.badge, which maps each status to a localized
 * pill label and a colour. Both functions are composable because their labels come from string
 * resources.
 */
package app.bnpl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.badge.BadgeColor
import app.ui.badge.BadgeContent
import app.ui.badge.BadgeType.PillBadgeType
import app.ui.badge.ProviderHealthUiModel
import taxi.tap30.wallet.R

data class DirectDebitStateUiModel(
    val status: Status,
    val maxTransactionAmount: Long,
    val providerHealth: ProviderHealthUiModel? = null,
) {
    // The provider's health badge only replaces the status badge while the debit is active.
    @Composable
    fun badgeContent(): BadgeContent {
        // The status badge is used when providerHealth is null, when its badgeContent is null, or
        // when the status is not Active; for example, Expired with a health badge still shows the
        // red expired pill.
        return providerHealth?.badgeContent?.takeIf { status == Status.Active } ?: status.badge()
    }

    enum class Status {
        Active,
        Inactive,
        DailyLimitReached,
        Expired,
        ;

        @Composable
        fun badge(): BadgeContent {
            // The when covers all four statuses, so a new status will not compile until it is
            // given a badge here.
            return when (this) {
                Active -> {
                    BadgeContent(
                        type = PillBadgeType(stringResource(R.string.direct_debit_active_label)),
                        color = BadgeColor.Green,
                    )
                }

                Inactive -> {
                    BadgeContent(
                        type = PillBadgeType(stringResource(R.string.direct_debit_inactive_label)),
                        color = BadgeColor.Neutral,
                    )
                }

                DailyLimitReached -> {
                    BadgeContent(
                        type = PillBadgeType(stringResource(R.string.direct_debit_daily_limit_label)),
                        color = BadgeColor.Yellow,
                    )
                }

                Expired -> BadgeContent(
                    type = PillBadgeType(text = stringResource(R.string.direct_debit_expired_label)),
                    color = BadgeColor.Red,
                )
            }
        }
    }
}
