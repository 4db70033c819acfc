/*
 * Limits how often the multiple-request dialog is shown by keeping a remaining count, starting at
 * 3, and the last request id in persistent storage. Both values are read and written through
 * property delegates. Every read and write goes straight to storage, so the values survive
 * restarts and no in-memory copy is kept.
 */
package app.ride.requests

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import storage.PersistentStorage

/**
 * An implementation of the [MultipleServiceDialogRepository] that keeps the number of the remaining and already
 * displayed request dialog on the application's persistent storage.
 */
class MultipleRequestDialogStorage(
    persistentStorage: PersistentStorage,
) : MultipleServiceDialogRepository {

    private var multipleRequestDialogRemaining by IntStorageDelegate(
        persistentStorage,
        "MultipleRequestRemaining",
        3
    )

    private var multipleRequestDialogRideId by StringStorageDelegate(persistentStorage, "MultipleRequestId", "")

    /**
     * Each true answer uses up one of the remaining shows; e.g. from 3, calls with null, "a", "a",
     * "b" return true, true, false, true and leave 0.
     */
    override fun shouldShowMultipleServiceDialog(requestId: String?): Boolean {
        return when {
            // A null id skips the repeat check and leaves the stored id untouched.
            requestId == null && multipleRequestDialogRemaining > 0 -> {
                multipleRequestDialogRemaining -= 1
                true
            }
            requestId != null && multipleRequestDialogRideId != requestId && multipleRequestDialogRemaining > 0 -> {
                multipleRequestDialogRideId = requestId
                multipleRequestDialogRemaining -= 1
                true
            }
            else -> false
        }
    }

    /**
     * Uses the boxed Integer class as the storage type and passes the default to getData on reads.
     */
    private class IntStorageDelegate(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: Int
    ) : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int =
            storage.getData(key, Int::class.javaObjectType, default) as Int

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            storage.setData(key, Int::class.javaObjectType, value)
        }
    }

    private class StringStorageDelegate(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: String
    ) : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String =
            storage.getData(key, String::class.java, default) as String

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            storage.setData(key, String::class.java, value)
        }
    }
}
