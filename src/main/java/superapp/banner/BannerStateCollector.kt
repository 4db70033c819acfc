/*
 * Turns each repository emission of banner resources into view-model state. emit hands a reducer
 * to the view model's applyState, which runs it against the current state and replaces the banner
 * list.
 */
package superapp.banner

import superapp.banner.PlacementBannerViewModel.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.resource.Resource
import app.resource.Success
import taxi.tap30.passenger.data.Banner

internal class BannerStateCollector(
    private val viewModel: PlacementBannerViewModel
) : FlowCollector<Resource<List<Banner>>> {

    // Anything other than a successful resource clears the banners.
    private fun reduceState(
        resource: Resource<List<Banner>>,
        state: State
    ): State {
        // A Success carrying three banners yields those three as an immutable list; any other
        // resource yields an empty persistent list.
        return state.copy(
            banners = (resource as? Success)
                ?.data
                ?.toImmutableList()
                ?: persistentListOf()
        )
    }

    override suspend fun emit(value: Resource<List<Banner>>) {
        // The lambda's receiver is the current state, which is passed as this into reduceState.
        viewModel.applyState {
            reduceState(
                resource = value,
                state = this
            )
        }
    }
}
