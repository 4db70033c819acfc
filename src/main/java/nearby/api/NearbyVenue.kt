package nearby.api

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import mapcamera.PolylineDecoder

/**
 * Venue
 *
 * The information of a venue around the origin.
 */
@Keep
data class NearbyVenue(
    /**
     * Id
     *
     * The venue's id.
     */
    val id: String,
    /**
     * Name
     *
     * The venue's name.
     */
    val name: String,
    /**
     * Geometry
     *
     * The venue's geometry as an encoded polyline.
     */
    val geometry: String?,
    /**
     * Entrances
     *
     * The entrances of the venue.
     *
     * @see Entrance
     */
    val entrances: List<Entrance>,
    /**
     * Selected entrance
     *
     * The selected entrance of the venue.
     *
     * @see Entrance
     */
    val selectedEntrance: Entrance,
    /**
     * Force stick
     *
     * The force stick of the venue.
     */
    val forceStick: Boolean? = null
) {
    /** Index of the selected entrance in [entrances] by id, or -1 if it is not there. */
    fun getSelectedEntranceIndex(): Int =
        entrances.indexOfFirst { entrance -> entrance.id == selectedEntrance.id }

    /** Decodes [geometry] into polygon points; empty when there is no geometry. */
    fun polygon(): List<LatLng> =
        geometry?.let { polyLine ->
            PolylineDecoder
                .decode(polyLine)
                .map { LatLng(latitude = it.latitude, longitude = it.longitude) }
        } ?: emptyList()
}
