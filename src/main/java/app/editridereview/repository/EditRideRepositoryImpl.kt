package app.editridereview.repository

import app.editridereview.EditReplyApi
import app.ride.destination.DestinationUpdate
import ride.request.Clearable
import ride.request.RequestFlowProvider
import ride.request.RequestSetter
import ride.request.RideRequestSubmitter
import ir.sollafen.editridereview.api.dto.SubmitEditRequestReplyDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ride.notification.toRide
import taxi.tap30.passenger.domain.entity.Ride

class EditRideRepositoryImpl(
    private val api: EditReplyApi,
) : RequestFlowProvider, RequestSetter, RideRequestSubmitter, Clearable {
    /**
     * Null means no destination update is pending; requestFlow exposes this state read-only.
     */
    private val requestState = MutableStateFlow<DestinationUpdate?>(null)

    override fun getRequestFlow(): Flow<DestinationUpdate?> = requestState

    override fun setRequest(request: DestinationUpdate) {
        requestState.update { request }
    }

    /**
     * The pending request is cleared after any reply, even when no ride comes back; if the call
     * throws, the request stays set.
     */
    override suspend fun submit(isAccepted: Boolean, id: String): Ride? {
        return api.submitChangeRideParametersReply(
            id,
            SubmitEditRequestReplyDto(
                result =
                    if (isAccepted) {
                        SubmitEditRequestReplyDto.Reply.ACCEPTED
                    } else {
                        SubmitEditRequestReplyDto.Reply.REJECTED
                    },
            ),
        ).ride?.toRide().also { clear() }
    }

    override fun clear() {
        requestState.update { null }
    }
}
