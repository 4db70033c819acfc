package feedback.csat

import fendavio.v1.SubmitTripCsatRequest
import trip.csat.SubmittedTripCsat

/**
 * Converts a [SubmittedTripCsat] to a [SubmitTripCsatRequest]
 *
 * @return A [SubmitTripCsatRequest] instance with the submitted CSAT data
 */
fun SubmittedTripCsat.toSubmitTripCsatRequest() = SubmitTripCsatRequest(
        trip_id = tripId,
        item_id = itemId,
        reason_id = reasonId,
        extra_description = extraDescription
)
