/*
 * Keeps the activity widget's progress start state, a start time plus an optional ride id, in
 * persistent storage and mirrors it in a StateFlow. Two property delegates map each field to its
 * own storage key, so every read or write of those properties goes straight to storage. The flow
 * is seeded from storage when the repository is built, and updateProgressStartState writes both
 * values before emitting.
 */
package activity.widget

import app.activitywidget.ActivityWidgetProgress
import app.activitywidget.ActivityWidgetProgressStartState
import storage.PersistentStorage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.RideId

class ActivityWidgetProgressRepository(private val persistentStorage: PersistentStorage) : ActivityWidgetProgress {

    /**
     * Reads as 0L while nothing has been stored under this key.
     */
    private var progressStartTime by StartTimeDelegate(
        persistentStorage, "activity_widget_progress_start_time", 0L
    )

    private var rideId by RideIdDelegate(
        persistentStorage, "activity_widget_progress_ride_id", defaultValue = null
    )

    /**
     * Seeded once from storage at construction; in the code shown, later values reach the flow
     * only through updateProgressStartState.
     */
    private val progressStartFlow = MutableStateFlow(
        ActivityWidgetProgressStartState(
            startTime = progressStartTime,
            rideId = rideId
        )
    )

    override fun progressStartState(): StateFlow<ActivityWidgetProgressStartState> = progressStartFlow

    override fun updateProgressStartState(activityWidgetProgressStartState: ActivityWidgetProgressStartState) {
        progressStartTime = activityWidgetProgressStartState.startTime
        rideId = activityWidgetProgressStartState.rideId
        // The emitted state is rebuilt by reading both properties back through the delegates, so
        // it carries what storage returns after the writes, not the argument object.
        progressStartFlow.tryEmit(ActivityWidgetProgressStartState(startTime = progressStartTime, rideId = rideId))
    }

    private class StartTimeDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: Long
    ) : ReadWriteProperty<Any?, Long> {

        /**
         * Passes the boxed java.lang.Long class rather than the primitive long class, and casts
         * the result back to Long, so this key must hold a Long.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long =
            persistentStorage.getData(key, Long::class.javaObjectType, defaultValue) as Long

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
            persistentStorage.setData(key, Long::class.javaObjectType, value)
        }
    }

    private class RideIdDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: RideId? = null
    ) : ReadWriteProperty<Any?, RideId?> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): RideId? = persistentStorage
            .getData(key, RideId::class.java, defaultValue)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: RideId?) {
            persistentStorage.setData(key, RideId::class.java, value)
        }
    }
}
