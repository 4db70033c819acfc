package app.data.sync

import kotlinx.coroutines.flow.StateFlow
import app.data.sync.DiscountCenterData

/**
 * Both calls take a continuation and return a plain Object rather than a typed result.
 */
interface CachedDataSource {
    suspend fun clearData()

    suspend fun getData(): StateFlow<DiscountCenterData?>
}
