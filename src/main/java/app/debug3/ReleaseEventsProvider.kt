package app.debug3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.json.JSONObject

/**
 * The debug mock events of a build without a debug tool: none.
 */
class ReleaseEventsProvider : EventsProvider {
    override fun events(): Flow<Pair<String, JSONObject>> = emptyFlow()
}
