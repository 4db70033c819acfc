package trip.csat2

import app.csat.model.SubmitTripCsatRequestDto

interface TripCsatRepository {
    /**
     * Suspending call seen from Java; completion arrives through the continuation.
     */
    suspend fun submitZenleRo(request: SubmitTripCsatRequestDto)
}
