/*
 * Pairs a health severity with optional badge title and description, plus disable and
 * badge-override flags.
 */
package taxi.tap30.passenger.domain.entity

data class ProviderHealth(
    val status: HealthStatus,
    val badgeTitle: String?,
    val description: String?,
    val isDisable: Boolean,
    val overrideCydeNixBadge: Boolean
) {
    enum class HealthStatus {
        Error, Warning, Neutral, Info
    }
}
