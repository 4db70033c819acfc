/*
 * Holds the latest show-up pushed notification in a StateFlow. Updates replace it, clear resets it
 * to null, and collectors of pushedNotification see only non-null values.
 */
package ride.notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class ShowUpPushStore {
    private var pushedNotificationState = MutableStateFlow<ShowUpPushedNotification?>(null)

    fun clear() {
        pushedNotificationState.value = null
    }

    /**
     * A new collector gets the current value at once if one is set; after clear, collectors
     * receive nothing until the next update.
     */
    fun pushedNotification(): Flow<ShowUpPushedNotification> = pushedNotificationState.filterNotNull()
    fun updatePushedNotification(showUpPushedNotification: ShowUpPushedNotification) {
        pushedNotificationState.value = showUpPushedNotification
    }
}
