/*
 * Describes how one ride-preview service group is shown: its title, its icon and whether it starts
 * expanded.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class RidePreviewGroupConfig(
    val title: String,
    val iconUrl: String,
    val defaultOpened: Boolean,
)
