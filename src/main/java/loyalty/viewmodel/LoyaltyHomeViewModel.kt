/*
 * Keeps the loyalty store categories as a Resource in view state, loading them from
 * LoyaltyRepository at construction and on each loadStoreItems call, and derives a loading flag
 * from that resource.
 */
package loyalty.viewmodel

import app.dispatch.CoroutineDispatcherProvider
import app.extensions.executeLoadable
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.architecture.StatefulFlowViewModel
import loyalty.LoyaltyRepository
import taxi.tap30.passenger.datastore.StoreCategory

class LoyaltyHomeViewModel(
   private val loyaltyRepository: LoyaltyRepository,
   coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<LoyaltyHomeViewModel.State>(LoyaltyHomeViewModel.State(), coroutineDispatcherProvider) {

    init {
        loadStoreItems()
    }

    fun loadStoreItems() {
        // Passes the current resource with the repository call; the callback copies the resource
        // it receives into categoriesList.
        executeLoadable(
            currentState.categoriesList,
            { loyaltyRepository.getStoreItems() },
            { categoriesList ->
                applyState { copy(categoriesList = categoriesList) }
            }
        )
    }

    data class State(
        val categoriesList: Resource<List<StoreCategory>> = Idle
    ) {
        /**
         * Set when each State is built, including through copy, so Loading gives true and Idle
         * gives false.
         */
        val isLoading: Boolean = categoriesList is Loading
    }
}
