/*
 * Sends the current device info through UserRepository when it differs from the last successfully
 * sent copy, or when more than seven days have passed since the last send. The send time and the
 * saved copy are updated only after a successful send, so a failed send is retried on the next
 * call.
 */
package app.splash

import app.device.TimeAssistant
import app.navigation.routes4.UserRepository
import app.state4.DeviceInfoStore
import storage.PersistentStorage
import taxi.tap30.passenger.domain.entity.DeviceInfo
import java.util.concurrent.TimeUnit

class DeviceInfoUpdater(
    private val deviceInfoRepository: DeviceInfoStore,
    private val userRepository: UserRepository,
    private val timeAssistant: TimeAssistant,
    persistentStorage: PersistentStorage
) {

    /**
     * Stored in persistent storage and reads -1 until a send succeeds, so with a current clock the
     * first call counts as expired.
     */
    private var lastSentTokenTime by SentTokenTimePreference(persistentStorage, "SentTokenTime", -1L)

    suspend fun execute() {
        // Device info is re-sent when it changed or when a week has passed since the last send
        val tokenExpired = timeAssistant.nowMillis - lastSentTokenTime > TimeUnit.DAYS.toMillis(7L)

        val currentDeviceInfo: DeviceInfo = deviceInfoRepository.getDeviceInfo()
        if (deviceInfoRepository.savedDeviceInfo == currentDeviceInfo && !tokenExpired) {
            return
        }

        // Any exception from saveDeviceInfo is swallowed here and nothing is recorded.
        runCatching {
            userRepository.saveDeviceInfo(currentDeviceInfo)
        }.onSuccess {
            lastSentTokenTime = timeAssistant.nowMillis
            deviceInfoRepository.savedDeviceInfo = currentDeviceInfo
        }
    }

}
