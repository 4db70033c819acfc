package app.map.snapping

import app.location7.AbstractNearbyViewModel

/** Moves the map onto the nearest road when the nearby state says the pin should stick to it. */
interface RoadSnapper {
    fun conditionalStickToRoad(currentNearbyState: AbstractNearbyViewModel.State)
}
