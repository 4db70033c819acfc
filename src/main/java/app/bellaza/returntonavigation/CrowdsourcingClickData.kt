package app.bellaza.returntonavigation

import kotlinx.serialization.Serializable

/**
 * Logged when the crowdsourcing (Crowdsourcing) entry is clicked.
 */
@Serializable
data class CrowdsourcingClickData(
    val tripId: String,
)
