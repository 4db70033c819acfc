/*
 * Records whether a report of a given type was confirmed, with an optional user response.
 */
package crowdsourcing

data class CrowdsourcingConfirmation(val id: String, val type: ConfirmationReportType, val confirmed: Boolean, val userResponse: String?) {
    companion object {
        val mock = CrowdsourcingConfirmation("", ConfirmationReportType.Police, true, null)
    }
}
