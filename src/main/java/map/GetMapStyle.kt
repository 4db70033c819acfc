package map

import taxi.tap30.passenger.domain.entity.MapStyle

/**
 * Provides the map style that the map screens load.
 */
interface GetMapStyle {
    fun execute(): MapStyle
}
