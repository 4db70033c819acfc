/*
 * Turns the DTO into the domain map config, keeping only the snapshot URL; a null snapshot URL
 * becomes an empty string.
 */
package taxi.tap30.api.models

import taxi.tap30.passenger.domain.entity.ApplicationMapConfig
import taxi.tap30.passenger.domain.entity.MapSnapshotUrl

fun ApplicationMapConfigDto.toApplicationMapConfig(): ApplicationMapConfig = ApplicationMapConfig(
    snapshotUrl = MapSnapshotUrl(editRequestSnapshotUrl ?: ""),
)
