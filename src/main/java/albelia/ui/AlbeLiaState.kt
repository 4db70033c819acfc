package albelia.ui

/**
 * The outcome of the passenger's tap on the call button.
 */
sealed class AlbeLiaState {
    data class ReadyToCall(val phoneNumber: String) : AlbeLiaState()

    data class AlbeLiaDown(val notification: AlbeLiaNotAvailableNotificationUiModel) : AlbeLiaState()

    data class Failed(val message: String?) : AlbeLiaState()

    data class NoCallOption(val notificationKey: String?) : AlbeLiaState()
}
