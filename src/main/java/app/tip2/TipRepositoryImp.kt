/*
 * Implements the tip repository by forwarding each call to the tip API and returning only the data
 * payload of its response, with the tip unwrapped from it for cancel and get.
 */
package app.tip2

import tip.api.TipApi
import app.tip.TipApi as TipRepository
import taxi.tap30.passenger.datastore.feature.tip.SubmitTipRequestDto
import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse
import taxi.tap30.passenger.domain.entity.SubmitTipRequest
import taxi.tap30.passenger.domain.entity.Tip

class TipRepositoryImp(private val tipApi: TipApi) : TipRepository {

    override suspend fun cancelTip(tipId: String): Tip {
        return tipApi.cancelTip(tipId).data.tip
    }

    override suspend fun getTip(tipId: String): Tip {
        return tipApi.getTip(tipId).data.tip
    }

    override suspend fun submitTip(request: SubmitTipRequest): SubmittedTipResponse {
        // Builds the API request DTO from the amount and the inner id of the request's rideId.
        return SubmitTipRequestDto(request.amount, request.rideId.id).let {
            tipApi.submitTip(it).data
        }
    }
}
