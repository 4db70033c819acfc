package app.splash3

import taxi.tap30.passenger.domain.entity.UpdateInfo

/** The stored state of an offered app update: the update itself and how many more times it may be offered. */
interface UpdateCache {
    var updateAvailableCount: Int
    var inAppUpdate: UpdateInfo?
}
