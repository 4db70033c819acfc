package feedback.csat

import fendavio.v1.SubmitZenleRoRequest
import trip.csat.SubmittedZenleRo

/**
 * Converts a [SubmittedZenleRo] to a [SubmitZenleRoRequest]
 *
 * @return A [SubmitZenleRoRequest] instance with the submitted CSAT data
 */
fun SubmittedZenleRo.toSubmitZenleRoRequest() = SubmitZenleRoRequest(
        trip_id = tripId,
        item_id = itemId,
        reason_id = reasonId,
        extra_description = extraDescription
)
