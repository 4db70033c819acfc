package startup

import app.crash.AppDataStore

/**
 * Clears the app's stored data.
 */
class AppDataCleaner(
    private val appDataStore: AppDataStore,
)
