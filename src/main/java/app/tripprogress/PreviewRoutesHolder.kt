/*
 * Exposes the routes of the store's preview state as a flow: the routes of a Loaded state, and an
 * empty list for every other state.
 */
package app.tripprogress

import app.dispatch3.Request2
import app.dispatch3.Store
import preview2.PreviewRoutesSource
import app.previewroutes.PreviewRoutesState
import app.routing.PreviewRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted

internal class PreviewRoutesHolder(scope: CoroutineScope, store: Store) : PreviewRoutesSource {

    /**
     * Selects from the store through PreviewRoutesSelector within scope, with
     * SharingStarted.Eagerly as the sharing policy.
     */
    override val previewRoutes: Flow<List<PreviewRoute>> =
        store.slice(scope, SharingStarted.Eagerly, PreviewRoutesSelector)

    private object PreviewRoutesSelector : (Request2) -> List<PreviewRoute> {
        override fun invoke(state: Request2): List<PreviewRoute> {
            return when (val previewRoutes = state.previewRoutes) {
                is PreviewRoutesState.Loaded -> previewRoutes.routes
                else -> emptyList()
            }
        }

    }
}
