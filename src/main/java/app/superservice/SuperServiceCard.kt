package app.superservice

import app.badge.Badge
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.superapp.domain.model.Status

/**
 * Read-only card model: every member is a getter, so nothing here changes a card.
 * Kotlin form of SuperServiceCard.java, whose getters Kotlin implementations cannot override as
 * properties.
 */
interface SuperServiceCard {
    val badge: Badge?
    val callToActionLink: String?
    val description: String
    val image: String
    val rotationEnabled: Boolean
    val serviceKey: String
    val serviceType: AppServiceType
    val status: Status
    val title: String
    val isCoreService: Boolean
}
