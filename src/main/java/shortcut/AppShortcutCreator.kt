/*
 * Asks the launcher to pin a home-screen shortcut that reopens MainActivity with a ride deep link.
 * The link is built from the origin and the first destination only. The same URI serves as the
 * shortcut id, so repeating a request with the same places and title reuses that id. An empty
 * destinations list returns without doing anything.
 */
package shortcut

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import shortcut.RideShortcutManager as ShortcutManager
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.Place

class AppShortcutCreator : ShortcutManager {
    override fun addShortcut(context: Context, origin: Place, destinations: List<Place>, title: String) {
        val longitude = origin.location.longitude
        val latitude = origin.location.latitude

        val firstDest = destinations.firstOrNull() ?: return
        val firstDestLongitude = firstDest.location.longitude
        val firstDestLatitude = firstDest.location.latitude
        val destinationPath = "rideapp://ride?daddr=$firstDestLatitude,$firstDestLongitude&origin=$latitude,$longitude&shortcutName=${Uri.encode(title)}"

        val intent = Intent(context, MainActivity::class.java)
        intent.data = Uri.parse(destinationPath)
        intent.action = Intent.ACTION_MAIN

        val shortcut = ShortcutInfoCompat.Builder(context, destinationPath)
            .setIntent(intent)
            .setShortLabel(title)
            .setIcon(IconCompat.createWithResource(context, R.drawable.app_shortcut_star))
            .build()
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
    }
}
