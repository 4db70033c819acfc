/*
 * Keeps a discovery layout in a state flow that is backed by persistent storage. Construction
 * loads whatever is stored under the layout key. A remote fetch writes the new layout to storage,
 * but it republishes the layout only while the flow still holds null. Once a layout is cached,
 * observers of getLayout see a refreshed one only after the repository is built again.
 */
package app.discovery.banners

import discovery.DiscoveryLayout
import repository.DiscoveryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import discovery.mapper.toDomain
import storage.PersistentStorage
import taxi.tap30.passenger.feature.superapp.discovery.data.model.DiscoveryLayoutDto

class LayoutRepositoryImpl(
    private val persistentStorage: PersistentStorage,
    private val superAppDiscoveryApi: SuperAppDiscoveryApi
) : DiscoveryRepository {
    /**
     * Stays null until a stored layout is read, and remains null when storage has none.
     */
    private val layoutState: MutableStateFlow<DiscoveryLayout?> = MutableStateFlow(null)

    init {
        loadCachedLayout()
    }

    /**
     * If the API call throws, nothing is written and the published state is unchanged.
     */
    override suspend fun fetchRemoteAndUpdateCache() {
        val layoutDto = superAppDiscoveryApi.fetchRemoteLayout()
        persistentStorage.setData(
            key = "Layout_V1",
            clazz = DiscoveryLayoutDto::class.java,
            value = layoutDto
        )
        // The fetched layout is only published right away when nothing was cached before
        if(layoutState.value == null) loadCachedLayout()
    }

    private fun loadCachedLayout() {
        val localDataDto = persistentStorage.getData(
            key = "Layout_V1",
            clazz = DiscoveryLayoutDto::class.java,
            defaultValue = null
        )
        // A missing stored entry maps to null rather than to an empty layout.
        layoutState.value = localDataDto?.toDomain()
    }

    override fun getLayout(): StateFlow<DiscoveryLayout?> {
        return layoutState.asStateFlow()
    }
}
