/*
 * Splits app services into a closed set of tile kinds and open-ended grid entries named by a
 * string key. AllTypes lists every Tile object in a fixed order.
 */
package taxi.tap30.passenger.domain.entity

sealed class AppServiceType {
    sealed class Tile : AppServiceType() {
        data object Cab : Tile()
        data object Delivery : Tile()
        data object Calbevan : Tile()
        data object InterCity : Tile()
        data object Pakro : Tile()
        data object Prebook : Tile()
        data object Others : Tile()
    }

    /**
     * Two grid entries are equal when their keys match.
     */
    data class Grid(
        val key: String,
    ) : AppServiceType()

    companion object {
        /**
         * This list is written by hand, so a new Tile object must also be added here.
         */
        val AllTypes: List<Tile> =
            listOf(
                Tile.Cab,
                Tile.Delivery,
                Tile.Calbevan,
                Tile.InterCity,
                Tile.Pakro,
                Tile.Prebook,
                Tile.Others,
            )
    }
}
