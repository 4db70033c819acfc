/*
 * Shows the chat preview only when preview messages exist, the ride uses chat messaging, and
 * unread messages remain.
 */
package app.chat.di

import app.chat.di.PassengerChatPreviewViewModel.PassengerChatPreviewState
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

fun PassengerChatPreviewState.shouldShowPreview(): Boolean {
    return hasPreviewMessages && rideMessagingType is RideMessagingType.Chat && hasUnreads
}
