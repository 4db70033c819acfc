/*
 * Calls the init API with the optional FCM token and maps the response's data to Init.
 */
package app.splash3

import ride.notification.toInit
import taxi.tap30.passenger.domain.entity.Init

class RemoteInitRepository(
    private val initApi: InitApi
) : ApplicationInitializer {

    override suspend fun getInit(fcmToken: String?): Init {
        return initApi.init(fcmToken).data.toInit()
    }
}
