package map.state

import app.flags.LatLng as LatLng2

/**
 * Because this is sealed, a when over it is exhaustive. Unknown keeps raw input that the other
 * cases cannot represent.
 */
sealed interface MapAction {
    /**
     * Opens the map without a specific target.
     */
    data object OpenMap : MapAction

    /**
     * Searches the map for a query.
     */
    data class Search(val query: String) : MapAction

    /**
     * Routes to a destination, optionally from an origin.
     */
    data class Route(
        val destination: LatLng2,
        val origin: LatLng2? = null,
    ) : MapAction

    /**
     * Raw input that is not modelled by the other actions.
     */
    data class Unknown(val raw: String) : MapAction
}
