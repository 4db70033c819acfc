package app.tip

import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse
import taxi.tap30.passenger.domain.entity.SubmitTipRequest
import taxi.tap30.passenger.domain.entity.Tip

interface TipApi {
    /**
     * Suspending call in Java form. The result is delivered through the continuation, or returned
     * directly if it is already available.
     */
    suspend fun submitTip(request: SubmitTipRequest): SubmittedTipResponse

    /**
     * Takes the tip id and delivers the Tip through the continuation.
     */
    suspend fun getTip(tipId: String): Tip

    suspend fun cancelTip(tipId: String): Tip
}
