/*
 * Shows the services tab from SuperAppViewModel state, with bottom padding taken from height. A
 * card click is first logged on the view model, then passed to the injected navigate function, and
 * finally the back stack is popped.
 */
package superapp.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.ui.unit.dp
import app.superapp.viewmodel.SuperAppViewModel
import app.superservice.ServiceCardClickParams
import compose.extension.state
import superapp.ui.ServicesScreen

class ServicesRoute(
    private val viewModel: SuperAppViewModel,
    private val height: Float,
    private val navigate: (NavHostController, ServiceCardClickParams) -> Unit,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, it: NavBackStackEntry) {
        // The state's value is read during composition, so the screen recomposes when the view
        // model's state changes.
        val superAppState = readServicesState(viewModel.state())
        val onServiceCardClicked = { data: ServiceCardClickParams, statusLessonText: String ->
            onServiceCardClicked(viewModel, navigate, controller, data, statusLessonText)
        }
        ServicesScreen(
            state = superAppState,
            bottomPadding = height.dp,
            onServiceCardClick = onServiceCardClicked,
        )
    }

    private fun readServicesState(state: State<SuperAppViewModel.SuperAppState>): SuperAppViewModel.SuperAppState {
        return state.value
    }

    private fun onServiceCardClicked(
        viewModel: SuperAppViewModel,
        navigate: (NavHostController, ServiceCardClickParams) -> Unit,
        controller: NavHostController,
        data: ServiceCardClickParams,
        source: String,
    ) {
        // The screen's status text is logged as bannerName. The category id is always empty and
        // the category type is always "services_tab" for clicks from this tab.
        viewModel.serviceCardClickEvent(
            data = data,
            bannerName = source,
            categoryId = "",
            categoryType = "services_tab"
        )
        // The pop runs after navigate has been called with the same controller.
        navigate.invoke(controller, data)
        controller.popBackStack()
    }
}
