/*
 * Provides the device id kept in ActionLoggerCache. The read-then-write runs on the IO dispatcher
 * under a mutex, so the id is created once and then reused on later calls.
 */
package app.actionlogger

import androidx.datastore.preferences.core.stringPreferencesKey
import app.coroutines.CoroutineDispatchers
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid as SecureId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@OptIn(ExperimentalUuidApi::class)
class ActionLoggerLocalDataImp(
  private val actionLoggerCache: ActionLoggerCache,
  private val coroutineDispatcherProvider: CoroutineDispatchers
) : ActionLoggerLocalData {

  companion object {
    /**
     * Lives in the companion, so all instances in the process share it, and concurrent first calls
     * cannot each save a different id.
     */
    private val deviceIdMutex = Mutex()
  }

  private val deviceIdKey = stringPreferencesKey("device_id")

  // Generates and stores a new device id when none is saved yet.
  override suspend fun getDeviceId(): String {
    return withContext(coroutineDispatcherProvider.ioDispatcher()) {
      deviceIdMutex.withLock {
        // first() takes only the current stored snapshot instead of waiting for later changes.
        val deviceId = actionLoggerCache.getFlow(deviceIdKey).first()
        deviceId
          ?: SecureId.random().toString().also { newDeviceId ->
            actionLoggerCache.edit(
              key = deviceIdKey,
              value = newDeviceId
            )
          }
      }
    }
  }
}
