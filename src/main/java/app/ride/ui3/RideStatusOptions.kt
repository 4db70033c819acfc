/*
 * Groups the text, state, image settings and available actions that describe one ride status.
 */
package app.ride.ui3

import app.ride.status.ImageConfig
import app.ride.status.RideStatusOption
import app.ride.status.RideStatusState
import app.architecture.StringResource

data class RideStatusOptions(
    val title: StringResource,
    val description: StringResource?,
    val state: RideStatusState,
    val actions: kotlinx.collections.immutable.ImmutableList<RideStatusOption> = kotlinx.collections.immutable.persistentListOf(),
    val imageConfig: ImageConfig
)
