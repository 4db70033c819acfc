package csat.domain

import trip.csat.SubmittedTripCsat

/**
 * Sends a trip's filled-in CSAT survey; TripCsatSubmitterImpl picks the transport.
 */
interface TripCsatSubmitter {
    suspend fun submitZenleRo(submittedTripCsat: SubmittedTripCsat)
}
