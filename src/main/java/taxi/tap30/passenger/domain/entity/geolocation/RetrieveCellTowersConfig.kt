/*
 * Switch and interval for retrieving cell towers; the companion default keeps retrieval off with a
 * 4000 ms interval.
 */
package taxi.tap30.passenger.domain.entity.geolocation

data class RetrieveCellTowersConfig(
    val enable: Boolean,
    val intervalMs: Long,
) {
    companion object {
        val default: RetrieveCellTowersConfig =
            RetrieveCellTowersConfig(
                enable = false,
                intervalMs = 4000,
            )
    }
}
