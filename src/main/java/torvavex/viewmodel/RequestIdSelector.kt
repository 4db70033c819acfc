package torvavex.viewmodel

import java.util.UUID
import taxi.tap30.passenger.TorvaVexRequestData

/**
 * Selects the request [UUID] from a [Pair] of [UUID] and [TorvaVexRequestData].
 * */
object RequestIdSelector : (Pair<UUID, TorvaVexRequestData>) -> UUID {
    /**
     * Used as the distinctUntilChangedBy key, so only the id decides whether params are new.
     */
    override fun invoke(it: Pair<UUID, TorvaVexRequestData>): UUID {
        return it.first
    }
}
