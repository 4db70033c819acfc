package app.analytics9

import kotlinx.serialization.Serializable

/**
 * The source of a logged location; the constant names are the serialized values.
 */
@Serializable
enum class AnalyticsLocationProvider {
    LOCATION_PROVIDER_GPS,
    LOCATION_PROVIDER_NETWORK,
    LOCATION_PROVIDER_IN_HOUSE_NETWORK,
}
