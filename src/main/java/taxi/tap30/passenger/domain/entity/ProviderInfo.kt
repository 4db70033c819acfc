/*
 * Bundles a provider's registration icon, link and text with a gray logo; every field may be null.
 */
package taxi.tap30.passenger.domain.entity

data class ProviderInfo(
    val registrationIconUrl: String?,
    val registrationLink: String?,
    val registrationText: String?,
    val grayLogo: String?
)
