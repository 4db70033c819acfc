package trip.csat

/**
 * @param tripId Id of the trip
 * @param itemId Id of the selected item
 * @param reasonId Id of the selected reason, if any
 * @param extraDescription extra description, if any
 */
data class SubmittedTripCsat(
    val tripId: String,
    val itemId: String,
    val reasonId: String? = null,
    val extraDescription: String? = null
) {
    companion object {
        /**
         * Placeholder with empty ids and no reason or extra description.
         */
        val mock = SubmittedTripCsat(tripId = "", itemId = "")
    }
}
