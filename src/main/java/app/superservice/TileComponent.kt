/*
 * Holds one service tile, with every property overriding the card contract; badge and
 * call-to-action link may be null, and data-class equality compares all ten fields.
 */
package app.superservice

import app.badge.Badge
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.superapp.domain.model.Status

data class TileComponent(
    override val serviceType: AppServiceType,
    override val title: String,
    override val description: String,
    override val image: String,
    override val status: Status,
    override val isCoreService: Boolean,
    override val rotationEnabled: Boolean,
    override val badge: Badge?,
    override val callToActionLink: String?,
    override val serviceKey: String,
) : SuperServiceCard
