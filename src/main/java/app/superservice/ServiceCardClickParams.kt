/*
 * Bundles what a tapped service card passes on: type, key, optional link and flags.
 */
package app.superservice

import taxi.tap30.passenger.domain.entity.AppServiceType

data class ServiceCardClickParams(
        val selectedService: AppServiceType,
        val serviceKey: String,
        val link: String?,
        val isCoreService: Boolean,
        val rotationEnabled: Boolean)
