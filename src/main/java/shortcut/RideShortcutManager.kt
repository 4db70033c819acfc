package shortcut

import android.content.Context
import taxi.tap30.passenger.domain.entity.Place

/**
 * Pins a home-screen shortcut that opens a ride request from [origin] to [destination].
 */
interface RideShortcutManager {
    fun addShortcut(context: Context, origin: Place, destination: List<Place>, shortcutName: String)
}
