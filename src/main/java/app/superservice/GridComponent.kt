/*
 * A SuperServiceCard that also carries its own grid rows; since rows hold SuperServiceCard items,
 * cards can nest, including further GridComponents.
 */
package app.superservice

import app.badge.Badge
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.superapp.domain.model.Status

data class GridComponent(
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
    val rows: List<ServiceGridRow>
) : SuperServiceCard
