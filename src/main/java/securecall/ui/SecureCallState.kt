package securecall.ui

/**
 * The outcome of the passenger's tap on the call button.
 */
sealed class SecureCallState {
    data class ReadyToCall(val phoneNumber: String) : SecureCallState()

    data class SecureCallDown(val notification: SecureCallNotAvailableNotificationUiModel) : SecureCallState()

    data class Failed(val message: String?) : SecureCallState()

    data class NoCallOption(val notificationKey: String?) : SecureCallState()
}
