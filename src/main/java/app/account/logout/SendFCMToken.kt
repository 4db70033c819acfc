package app.account.logout

import usecase.SuspendRideUseCase
import app.navigation.routes4.UserRepository
import app.state4.DeviceInfoStore

/**
 * Sends the stored cloud messaging token when an update is needed.
 * Returns false if no update was needed.
 */
class SendFCMToken(
    private val userRepository: UserRepository,
    private val deviceInfoRepository: DeviceInfoStore
) : SuspendRideUseCase<Unit, Boolean>() {
    override suspend fun coroutine(input: Unit): Boolean {
        if (!deviceInfoRepository.isUpdateFCMTokenNeeded()) return false
        // A missing token still returns true but leaves the update flag set, so a later call sends
        // again.
        deviceInfoRepository.getCloudMessagingToken()?.let {
            userRepository.sendFCMDeviceToken(it)
            // Cleared only after the send returns; if sending throws, the flag stays set.
            deviceInfoRepository.setFCMUpdateNeeded(false)
        }
        return true
    }
}
