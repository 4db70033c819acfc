/*
 * Wraps the map snapshot URL setting in a single-field value.
 */
package taxi.tap30.passenger.domain.entity

data class ApplicationMapConfig(
    val snapshotUrl: MapSnapshotUrl,
)
