/*
 * Holds a fixed list of showcase entries as view-model state, each pairing a label with a route
 * path.
 */
package showcase

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import app.text3.NavDestination2

class ComponentsViewModel(coroutineDispatcherProvider: CoroutineDispatcherProvider) : StatefulFlowViewModel<ComponentsViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        // Replaces the empty default list at construction, so observers start from the four
        // entries.
        applyState { withDefaultComponents(this) }
    }

    private fun withDefaultComponents(state: State): State = state.copy(
        components = listOf(
            NavDestination2("Button", "/button"),
            NavDestination2("Notice", "/notice"),
            NavDestination2("FAB", "/fab"),
            NavDestination2("SnackBar", "/snackbar")
        )
    )

    data class State(
        val components: List<NavDestination2> = emptyList()
    )
}
