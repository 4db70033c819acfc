package app.discount.api

import app.data.sync.CachedDataSource
import app.data.sync.DiscountCenterData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DiscountCenterRepository(
    private val api: DiscountCenterApi,
) : CachedDataSource {

    private val cachedData = MutableStateFlow<DiscountCenterData?>(null)

    private fun setCache(data: DiscountCenterData) {
        cachedData.value = data
    }

    /**
     * The same StateFlow stays with collectors, so they see null until the next getData fills it
     * again.
     */
    override suspend fun clearData() {
        cachedData.value = null
    }

    override suspend fun getData(): StateFlow<DiscountCenterData?> {
        // The API is called only while the cache is empty. A thrown API error leaves the cache
        // unchanged.
        if (cachedData.value == null)
            setCache(api.getDiscounts().toDiscountCenterData())
        return cachedData
    }
}
