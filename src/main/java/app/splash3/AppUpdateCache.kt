/*
 * Persists the optional-update counter as an int preference with default 3, and the latest update
 * info as Gson-serialized JSON, both exposed as plain read-write properties.
 */
package app.splash3

import com.google.gson.Gson
import taxi.tap30.passenger.data.preferences.GsonPref
import taxi.tap30.passenger.data.preferences.intPref
import taxi.tap30.passenger.domain.entity.UpdateInfo

class AppUpdateCache(private val gson: Gson) : UpdateCache {

    override var updateAvailableCount: Int by intPref(
        "passenger",
        "optional_update_counter",
        3
    )

    override var inAppUpdate: UpdateInfo? by GsonPref<UpdateInfo?>(
        gson,
        "OptionalUpdate",
        null,
        UpdateInfo::class.java as Class<UpdateInfo?>
    )


}
