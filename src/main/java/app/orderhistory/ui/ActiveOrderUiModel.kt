package app.orderhistory.ui

import app.order.model.Badge
import taxi.tap30.passenger.domain.entity.Art
import taxi.tap30.passenger.domain.entity.LicencePlateNumber

/**
 * Of the nullable fields only garleRenNumber has a default, so every other argument must be
 * passed.
 */
data class ActiveOrderUiModel(
    val id: String,
    val provider: String,
    val status: String,
    val description: String?,
    val progress: Progress?,
    val badge: Badge?,
    val garleRenNumber: LicencePlateNumber? = null,
    val artUrl: Art,
    val cta: String?,
    val type: String?
)
