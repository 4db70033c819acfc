/*
 * Records a new cloud messaging token in device info, then passes the same token to the token
 * updater.
 */
package app.account.logout

import app.state4.DeviceInfoStore
import app.crash.FcmTokenUpdater

class SaveFcmToken(
    private val deviceInfoRepository: DeviceInfoStore,
    private val setFcmToken: FcmTokenUpdater
) {
    fun execute(token: String) {
        deviceInfoRepository.setCloudMessagingToken(token)
        setFcmToken.setToken(token)
    }
}
