package app.ridepreview.map

import app.search.model.SearchEntrance
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Model for search item view.
 *
 * @property id The ID of the search item.
 * @property title Title of the item.
 * @property shortAddress Additional detail of the item.
 * @property distance The distance.
 * @property location Coordinates of the place selected.
 * @property type Type for this element.
 * @property entrances The entrances info of a selected location. Null if not known.
 * @property zoomLevel The preferred map zoom level when showing this location. Null if not known.
 * @property geometry Geometry of location. null if there is no geometry. If not null, then use polygon, or polyline for
 *  showing exact location on map
 * @property requiresPoiFeedback Whether this search result requires POI feedback
 * @property poiUid Unique identifier for POI feedback
 */
data class RideRequestSearchItem(
    val id: String,
    val title: String,
    val shortAddress: String?,
    val icon: String,
    val distance: String?,
    val location: Coordinates,
    val type: SavedPlaceTab,
    val entrances: List<SearchEntrance>?,
    val zoomLevel: Float?,
    val geometry: LocationGeometry?,
    val requiresPoiFeedback: Boolean = false,
    val poiUid: String? = null
)
