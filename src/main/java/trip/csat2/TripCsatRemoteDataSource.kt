package trip.csat2

import java.io.IOException

import fendavio.v1.SubmitTripCsatRequest

interface TripCsatRemoteDataSource {
    /**
     * Suspending send; an IOException must be handled or passed on by callers.
     */
    suspend fun submitZenleRo(request: SubmitTripCsatRequest)
}
