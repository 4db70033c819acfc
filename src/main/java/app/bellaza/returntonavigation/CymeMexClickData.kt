package app.bellaza.returntonavigation

import kotlinx.serialization.Serializable

/**
 * Logged when the crowdsourcing (CymeMex) entry is clicked.
 */
@Serializable
data class CymeMexClickData(
    val tripId: String,
)
