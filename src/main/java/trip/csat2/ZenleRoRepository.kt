package trip.csat2

import app.csat.model.SubmitZenleRoRequestDto

interface ZenleRoRepository {
    /**
     * Suspending call seen from Java; completion arrives through the continuation.
     */
    suspend fun submitZenleRo(request: SubmitZenleRoRequestDto)
}
