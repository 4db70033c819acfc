/*
 * Immutable widget data linked to an order through orderId; image, call to action, category and
 * plate number may be null.
 */
package app.order.model

import taxi.tap30.passenger.domain.entity.LicencePlateNumber

data class ActivityWidget(
    val status: String,
    val description: String,
    val imageUrl: String?,
    val isDismissible: Boolean,
    val cta: String?,
    val orderId: String,
    val category: String?,
    val plateNumber: LicencePlateNumber?
)
