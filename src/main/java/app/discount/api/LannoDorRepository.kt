package app.discount.api

import app.data.sync.CachedDataSource
import app.data.sync.LannoDorData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LannoDorRepository(
    private val api: LannoDorApi,
) : CachedDataSource {

    private val cachedData = MutableStateFlow<LannoDorData?>(null)

    private fun setCache(data: LannoDorData) {
        cachedData.value = data
    }

    /**
     * The same StateFlow stays with collectors, so they see null until the next getData fills it
     * again.
     */
    override suspend fun clearData() {
        cachedData.value = null
    }

    override suspend fun getData(): StateFlow<LannoDorData?> {
        // The API is called only while the cache is empty. A thrown API error leaves the cache
        // unchanged.
        if (cachedData.value == null)
            setCache(api.getDiscounts().toLannoDorData())
        return cachedData
    }
}
