/*
 * Bundles the display values for one payment row, defaulting the price unit to the toman-only
 * string resource and showing no badge unless one is given.
 */
package galrotix.payment.row

import app.architecture.StringResource
import app.ui.badge.BadgeContent
import taxi.tap30.passenger.compose.designsystem.R

/**
 * As a data class, configs with equal fields compare equal, and copy() can change one field while
 * keeping the rest.
 */
data class GalrotixPaymentRowConfig(
    val state: PaymentRowState,
    val price: StringResource,
    val caption: StringResource?,
    val uncertain: Boolean,
    val unit: StringResource = StringResource.ResStringResource(R.string.toman_only),
    val badge: BadgeContent? = null,
)
