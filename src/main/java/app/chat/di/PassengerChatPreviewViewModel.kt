/*
 * Each ride emission first writes the ride and its messaging type to state, then switches to a
 * flow of two flags. The flags come from the room's unread and preview messages, or are both false
 * without a chat room. flatMapLatest drops the previous ride's room flows when a new ride arrives.
 * The collected flags are written in a separate applyState, so the ride fields can update before
 * the flags do.
 */
package app.chat.di

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import chat.usecase.GetPreviewMessages
import chat.usecase.GetUnreadMessages
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

/**
 * Follows the current ride and, while it has a chat room, whether that room has unread and preview
 * messages, so the ride screen can show the chat preview.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PassengerChatPreviewViewModel(
    private val unreadMessagesUseCase: GetUnreadMessages,
    private val lastRideUseCase: GetRideUseCase,
    private val previewMessagesUseCase: GetPreviewMessages,
    dispatcher: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<PassengerChatPreviewViewModel.PassengerChatPreviewState>(
    PassengerChatPreviewViewModel.PassengerChatPreviewState(),
    dispatcher
) {

    /**
     * Before the first ride arrives, the state has no ride, messaging type None and both flags
     * false.
     */
    data class PassengerChatPreviewState(
        val ride: Resource<Ride> = Idle,
        val rideMessagingType: RideMessagingType = RideMessagingType.None,
        val hasUnreads: Boolean = false,
        val hasPreviewMessages: Boolean = false,
    )

    init {
        launch {
            // Reads the ride property here, not getRide().
            lastRideUseCase.ride
                .flatMapLatest { ride ->
                    applyState {
                        // A null ride maps to Idle with messaging type None.
                        copy(
                            ride = ride?.let { Success(it) } ?: Idle,
                            rideMessagingType = ride?.messagingType ?: RideMessagingType.None,
                        )
                    }
                    // The safe cast gives null for every messaging type other than Chat.
                    val chat = ride?.messagingType as? RideMessagingType.Chat
                    if (chat == null) {
                        // Emits a single (false, false) pair, which clears flags left over from a
                        // previous room.
                        flowOf(false to false)
                    } else {
                        // combine emits only after both flows have emitted once, then on each
                        // later emission of either; for example, two unread messages and no
                        // preview give (true, false).
                        combine(
                            unreadMessagesUseCase.execute(chat.roomId),
                            previewMessagesUseCase.execute(chat.roomId),
                        ) { unread, preview -> unread.isNotEmpty() to preview.isNotEmpty() }
                    }
                }
                .collect { (hasUnreads, hasPreviewMessages) ->
                    applyState { copy(hasUnreads = hasUnreads, hasPreviewMessages = hasPreviewMessages) }
                }
        }
    }
}
