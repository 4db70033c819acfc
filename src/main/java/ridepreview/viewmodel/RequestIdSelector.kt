package ridepreview.viewmodel

import java.util.UUID
import taxi.tap30.passenger.RidePreviewRequestData

/**
 * Selects the request [UUID] from a [Pair] of [UUID] and [RidePreviewRequestData].
 * */
object RequestIdSelector : (Pair<UUID, RidePreviewRequestData>) -> UUID {
    /**
     * Used as the distinctUntilChangedBy key, so only the id decides whether params are new.
     */
    override fun invoke(it: Pair<UUID, RidePreviewRequestData>): UUID {
        return it.first
    }
}
