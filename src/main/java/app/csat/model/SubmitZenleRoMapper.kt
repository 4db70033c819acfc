package app.csat.model

import trip.csat.SubmittedZenleRo

/**
 * Field-for-field copy; a null reason or description passes through as null.
 */
internal fun SubmittedZenleRo.toSubmitZenleRoRequestDto() = SubmitZenleRoRequestDto(
    tripId = tripId,
    itemId = itemId,
    reasonId = reasonId,
    extraDescription = extraDescription
)
