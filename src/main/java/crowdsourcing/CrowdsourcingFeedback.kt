/*
 * Carries feedback about a route and trip, stamped with where and when engagement began and where
 * and when submission happened.
 */
package crowdsourcing

data class CrowdsourcingFeedback(
    val engagementLocationTime: CrowdsourcingLocationTime,
    val submitLocationTime: CrowdsourcingLocationTime,
    val id: String,
    val routeGeometry: String,
    val routeRequestId: String?,
    val tripId: String,
    val footprint: String
) {
    companion object {
        /**
         * Sample value that uses the shared sample location-time for both stamps and empty strings
         * elsewhere.
         */
        val mock =
            CrowdsourcingFeedback(
                CrowdsourcingLocationTime.mock,
                CrowdsourcingLocationTime.mock,
                "",
                "",
                "",
                "",
                ""
            )
    }
}
