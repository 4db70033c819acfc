package events.room

import android.content.Context
import androidx.room.Room
import app.data.LocalStore
import cab.sollafen.ripple.android.adapters.room.RippleDatabase

/**
 * Convenience factory for creating [RoomStorageAdapter] instances.
 */
object StorageAdapterFactory {

    /**
     * Builds a Room-backed [LocalStore].
     *
     * @param context Android [Context]; the application context is used internally.
     * @param databaseName optional name of the database file. Defaults to `ripple_events.db`.
     * @param maxAgeMillis optional maximum retention period for stored events.
     */
    fun create(
        context: Context,
        databaseName: String = "ripple_events.db",
        maxAgeMillis: Long? = null,
    ): LocalStore {
        // The application context keeps the database from holding a shorter-lived context such as
        // an Activity.
        val appContext = context.applicationContext
        // Each call builds a separate database instance, while the other overload lets callers
        // share one.
        val database = Room.databaseBuilder(
            appContext,
            RippleDatabase::class.java,
            databaseName
        ).fallbackToDestructiveMigration()
            .build()
        return RoomStorageAdapter(database, maxAgeMillis)
    }

    /**
     * Creates a [LocalStore] using an existing [RippleDatabase] instance.
     */
    fun create(
        database: RippleDatabase,
        maxAgeMillis: Long? = null
    ): LocalStore = RoomStorageAdapter(database, maxAgeMillis)
}
