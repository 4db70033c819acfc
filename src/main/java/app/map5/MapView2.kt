package app.map5

import android.content.Context
import androidx.fragment.app.Fragment
import cartography.map.MapController2

/**
 * Kotlin form of MapView2.java. Work that needs the map is passed in as a callback taking the
 * controller.
 */
interface MapView2 {
    fun doOnMap(action: (MapController2) -> Unit)

    val context: Context

    fun viewCreated(fragment: Fragment)
}
