package badge

import androidx.annotation.StringRes

/** In-ride payment badge: string resources for its texts, the ride amount, and whether it changes the sheet height. */
data class InRideBadgesState(
    @StringRes val description: Int? = null,
    @StringRes val action: Int? = null,
    @StringRes val body: Int? = null,
    val amount: Long,
    val isAffectsHeight: Boolean,
)
