/*
 * Listens on the socket for ride-parameter change events and either stores or clears the pending
 * edit request for each one. create calls start, and onStart launches a single collecting
 * coroutine in the component's scope. The started flag stops repeated onStart calls from launching
 * a second collector, and the collector resets the flag when its stream fails.
 */
package app.editridereview.service

import app.base.LifecycleComponent
import app.dispatch.CoroutineDispatcherProvider
import app.editridereview.toEditRequest
import app.socket2.SocketEventParser
import ir.sollafen.editridereview.api.dto.EditRequestDto
import org.json.JSONObject as JsonObjectWrapper
import kotlinx.coroutines.launch
import app.socket.SocketMessaging
import ride.request.Clearable
import ride.request.RequestSetter
import taxi.sollafen.socket.core.SocketEvent

class ChangeRideParametersSocketService(
    private val setChangeRideParametersUseCase: RequestSetter,
    private val clearChangeRideParametersUseCase: Clearable,
    private val socketMessaging: SocketMessaging,
    private val socketJSONParser: SocketEventParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleComponent(coroutineDispatcherProvider) {

    private var started: Boolean = false
    private val socketEvent: SocketEvent = SocketEvent.ChangeRideParameters

    private fun collectChangeRequests() {
        launch {
            // Any failure in the stream ends this collection and clears started, so the next
            // onStart relaunches it.
            try {
                // If the parser returns null for an event, that event is dropped and the stored
                // request is left as it is.
                socketMessaging.getChannelEvents(socketEvent)
                    .collect { jsonBody ->
                        socketJSONParser.parseJson(jsonBody, socketEvent, EditRequestDto::class.java)
                            ?.let { editRequest ->
                                if (editRequest.status == EditRequestDto.EditRequestStatusDto.Created) {
                                    setChangeRideParametersUseCase.setRequest(editRequest.toEditRequest())
                                } else {
                                    // Any status other than Created clears the stored request.
                                    clearChangeRideParametersUseCase.clear()
                                }
                            }
                    }
            } catch (e: Throwable) {
                e.printStackTrace()
                started = false
            }
        }
    }

    override fun create() {
        start()
    }

    override fun onStart() {
        try {
            if (started) return
            collectChangeRequests()
            // The flag is set once launch returns, not from inside the coroutine, so it is already
            // true before the first event arrives.
            started = true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
