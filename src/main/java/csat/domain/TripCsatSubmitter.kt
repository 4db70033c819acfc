package csat.domain

import trip.csat.SubmittedZenleRo

/**
 * Sends a trip's filled-in CSAT survey; ZenleRoSubmitterImpl picks the transport.
 */
interface TripCsatSubmitter {
    suspend fun submitZenleRo(submittedZenleRo: SubmittedZenleRo)
}
