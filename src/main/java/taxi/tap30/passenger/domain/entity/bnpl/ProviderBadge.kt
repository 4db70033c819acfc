/*
 * A label for a provider: its text plus a type held as a plain string.
 */
package taxi.tap30.passenger.domain.entity.bnpl

data class ProviderBadge(
    val text: String,
    val type: String,
)
