/*
 * Converts a SubmittedTripCsat into a SubmitTripCsatRequestDto by copying its four fields
 * unchanged.
 */
package app.csat.model

import trip.csat.SubmittedTripCsat

internal fun SubmittedTripCsat.toSubmitTripCsatRequestDto() = SubmitTripCsatRequestDto(
    tripId = tripId,
    itemId = itemId,
    reasonId = reasonId,
    extraDescription = extraDescription
)
