/*
 * Listens on the socket's ShowUp channel while the component runs and turns each message into a
 * feedback entry or a pushed notification for the current ride. create starts the component, and
 * onStart launches the collection in the component's coroutine scope. Each message's params hold a
 * showUpTime object whose type string and parsed DTO decide the target: term show-ups go to the
 * feedback holder, while delays and arrival warnings go to the notification store.
 */
package showup

import androidx.compose.runtime.internal.StabilityInferred
import app.base.LifecycleComponent
import app.dispatch.CoroutineDispatcherProvider
import app.feedback.FeedbackHolder
import app.socket.SocketMessaging
import com.google.gson.Gson
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import ride.notification.ShowUpPushStore
import taxi.tap30.passenger.ui.inridetopbanner.data.ShowUpDto
import taxi.tap30.passenger.ui.inridetopbanner.data.getProperType
import taxi.sollafen.socket.core.SocketEvent

@StabilityInferred(parameters = 0)
class ShowUpSocketMicroService(
    private val socketMessaging: SocketMessaging,
    private val gson: Gson,
    private val feedbackRepository: FeedbackHolder,
    private val pushedNotificationDataStore: ShowUpPushStore,
    private val getRideUseCase: GetRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleComponent(coroutineDispatcherProvider) {

    override fun create() {
        start()
    }

    override fun onStart() {
        collectShowUpEvents()
    }

    private fun collectShowUpEvents() {
        launch {
            // Failures of the collection itself are ignored; failures of a single event are printed.
            runCatching {
                socketMessaging.getChannelEvents(SocketEvent.ShowUp).collect {
                    runCatching {
                        // getJSONObject and getString throw when a key is missing; the inner
                        // runCatching catches this, so a malformed message is printed and skipped
                        // while collection goes on.
                        val paramsJson = it.getJSONObject("params")
                        val showUpTimeJson = paramsJson.getJSONObject("ride/notification/showUpTime")
                        // The raw type string is kept to become the feedback term, independently
                        // of which DTO class getProperType picks.
                        val type = showUpTimeJson.getString("type")
                        val showUpDto = getProperType(gson, showUpTimeJson)
                        // return@collect ends the handling of this event only, and the flow keeps
                        // delivering later messages; an unrecognised payload or the lack of a
                        // current ride drops the event.
                        if (showUpDto == null) return@collect
                        val currentRide = getRideUseCase.getRide().value ?: return@collect
                        when (showUpDto) {
                            is ShowUpDto.ShortTermShowUpDto -> feedbackRepository.setFeedback(
                                ShowUpMapper.mapShortTermFeedback(showUpDto, currentRide.id, type)
                            )

                            is ShowUpDto.LongTermShowUpDto -> feedbackRepository.setFeedback(
                                ShowUpMapper.mapLongTermFeedback(showUpDto, currentRide.id, type)
                            )

                            is ShowUpDto.DelayDto -> pushedNotificationDataStore.updatePushedNotification(
                                ShowUpMapper.mapDelayNotification(showUpDto, currentRide.id, currentRide.status)
                            )

                            is ShowUpDto.ArrivalWarningDto -> pushedNotificationDataStore.updatePushedNotification(
                                ShowUpMapper.mapArrivalWarningNotification(showUpDto, currentRide.id, currentRide.status)
                            )
                        }
                    }.onFailure { it.printStackTrace() }
                }
            }
        }
    }
}
