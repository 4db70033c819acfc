/*
 * Groups an origin pair, destination pairs whose second location is optional, and a ride-preview
 * flag, and flattens them into location lists.
 */
package lifecycle

data class LocationPairs(
    val originPair: Pair<LocationWithTitle, LocationWithTitle?>,
    val destinationPairs: List<Pair<LocationWithTitle, LocationWithTitle?>>,
    val isRidePreviewAvailable: Boolean
) {
    /**
     * Origin (A, B) with destinations (C, null) and (D, E) gives A, B, C, D, E, so every
     * destination first comes before any second.
     */
    fun all(): List<LocationWithTitle> {
        val locations = mutableListOf<LocationWithTitle>()
        val originPair = originPair
        locations.add(originPair.first)
        originPair.second?.let {
            locations.add(it)
        }
        locations.addAll(destinationPairs.map { it.first })
        locations.addAll(
            destinationPairs.mapNotNull { it.second }
        )
        return locations
    }

    fun originAndDestinations(): List<LocationWithTitle> = listOf(originPair.first) +
          destinationPairs.map { it.first }
}
