package nearby.repository

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import ls.c_2 as PolylineDecoder

@Keep
data class NearbyVenue(
    val id: String,
    val name: String,
    val geometry: String?,
    val entrances: List<Entrance>,
    val selectedEntrance: Entrance
) {
    /**
     * Recomputed on each access; -1 if no entrance has the selected id. A null selected id matches
     * the first null-id entrance.
     */
    val selectedEntranceIndex: Int
        get() = entrances.indexOfFirst { it.id == selectedEntrance.id }

    // Decodes the encoded geometry into the venue's outline; empty when there is no geometry.
    fun polygon(): List<LatLng> {
        return geometry?.let {
            val coordinates = PolylineDecoder.decode(it)
            coordinates.map { coordinate -> LatLng(coordinate.latitude, coordinate.longitude) }
        } ?: listOf()
    }
}
