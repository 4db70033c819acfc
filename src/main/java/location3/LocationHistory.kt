/*
 * Groups location fixes into four separate lists, one per source, each empty by default; the
 * nested enum names the same four sources.
 */
package location3

data class LocationHistory(
    val gpsLocations: List<Location> = emptyList(),
    val networkLocations: List<Location> = emptyList(),
    val inHouseLocations: List<Location> = emptyList(),
    val denoisedLocations: List<Location> = emptyList()
) {
    enum class LocationSource {
        Gps, Network, InHouse, Denoised
    }
}
