package startup

import android.content.Context
import storage.PersistentStorage

/**
 * Counts the app's launches in the app's persistent storage.
 */
class LaunchCounter(
    private val context: Context,
    private val persistentStorage: PersistentStorage,
)
