package app.chat.di

import app.base.LifecycleComponent
import app.dispatch.CoroutineDispatcherProvider
import app.visibility.AppStateRepository
import chat.message.ChatMessage as Message2
import chat.message.ChatMessagingConfig
import chat.usecase.GetUnreadMessages
import chat.usecase.UpdateChatConfig
import ir.sollafen.chat.domain.Originator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.data.preferences.longPref
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

class ChatNotificationMicroService(
    private val getUnreadMessages: GetUnreadMessages,
    private val getRideUseCase: GetRideUseCase,
    private val chatNotificationManager: ChatNotifier,
    private val backgroundStatusDataStore: AppStateRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleComponent(coroutineDispatcherProvider), KoinComponent {
    private var rideJob: Job? = null
    private val finalStatuses = listOf(
        RideStatus.CANCELED, RideStatus.FINISHED, RideStatus.FINDING_DRIVER, RideStatus.DRIVER_NOT_FOUND
    )
    private var backgroundStatus = AppStateRepository.VisibilityState.BACKGROUND
    private val updateChatConfig: UpdateChatConfig by inject()

    private var lastShownMessageTimeStamp by longPref("LAST_SHOWN_CHAT_TIME_STAMP", 0L)

    override fun onStart() {
        launch {
            getRideUseCase.ride
                // The ride's chat config decides whether the passenger can write in its chat.
                .onEach { ride -> updateChatConfig.execute(ChatMessagingConfig(enabled = ride?.chatConfig?.enabled == true)) }
                .map { ride -> Pair(finalStatuses.contains(ride?.status).not(), ride) }
                .distinctUntilChanged { old, new -> old.first == new.first && old.second?.id == new.second?.id }
                .collectLatest { (isActive, ride) ->
                    if (isActive) ride?.let(::observeNotificationsForRide)
                    else hideChatNotifications()
                }
        }
        observeBackgroundStatus()
    }

    override fun onStop() {
        hideChatNotifications()
    }

    private fun hideChatNotifications() {
        chatNotificationManager.hideNotifications()
    }

    private fun observeNotificationsForRide(ride: Ride) {
        rideJob?.cancel()
        rideJob = launch {
            val rideId = (ride.messagingType as? RideMessagingType.Chat)?.roomId ?: return@launch
            getUnreadMessages.execute(rideId)
                .map { messages ->
                    messages.filter {
                        it.shouldNotify && it.room == rideId &&
                        ((it is Message2.Remote && it.originator !is Originator.Self) || it is Message2.StatusUpdate) &&
                        it.createdAt > lastShownMessageTimeStamp
                    }
                }
                .debounce(1_000)
                .collectLatest {
                    if (it.isEmpty()) hideChatNotifications()
                    else showMessageNotifications(it, ride)
                }
        }
    }

    private fun showMessageNotifications(messages: List<Message2>, ride: Ride) {
        val lastMessage = messages.lastOrNull()
        lastMessage ?: return
        if (backgroundStatus == AppStateRepository.VisibilityState.FOREGROUND) return
        lastShownMessageTimeStamp = lastMessage.createdAt
        chatNotificationManager.showNotificationForMessages(messages, ride)
    }

    private fun observeBackgroundStatus() {
        launch {
            backgroundStatusDataStore.state.collect {
                backgroundStatus = it
            }
        }
    }

    override fun create() {
        start()
    }
}
