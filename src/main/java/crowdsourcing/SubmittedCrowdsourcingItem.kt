/*
 * Holds the same stamps and route fields as the feedback record, but without trip or footprint.
 */
package crowdsourcing

data class SubmittedCrowdsourcingItem(
    val engagementLocation: CrowdsourcingLocationTime,
    val submitLocation: CrowdsourcingLocationTime,
    val id: String,
    val routeRequestId: String?,
    val routeGeometry: String
) {
    companion object {
        /**
         * The sample's route request id is an empty string, not null.
         */
        val mock = SubmittedCrowdsourcingItem(
            CrowdsourcingLocationTime.mock,
            CrowdsourcingLocationTime.mock,
            "",
            "",
            ""
        )
    }
}
