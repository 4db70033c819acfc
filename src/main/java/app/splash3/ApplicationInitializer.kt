package app.splash3

import taxi.tap30.passenger.domain.entity.Init

/** Fetches the app's init data at start; the push token goes with the request when there is one. */
interface ApplicationInitializer {
    suspend fun getInit(fcmToken: String?): Init
}
