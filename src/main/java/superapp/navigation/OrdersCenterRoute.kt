/*
 * Hosts the orders center tab. A single remembered lazy list state is shared by ScrollToTopHandler
 * for the orders route and by OrdersCenterScreen, so scroll-to-top events from
 * BottomNavigationViewModel move the list shown on screen. Taps on active orders become
 * ServiceCardClickParams, which go to the injected navigate function together with the controller.
 */
package superapp.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.orderhistory.ui.OrdersCenterScreen
import app.superapp.navigation.BottomNavigationViewModel
import app.superapp.navigation.ScrollToTopHandler
import app.superservice.ServiceCardClickParams
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.toLabel

/**
 * height is turned into the screen's bottom padding in dp.
 */
internal class OrdersCenterRoute(
    private val viewModel: BottomNavigationViewModel,
    private val height: Float,
    private val navigate: (NavHostController, ServiceCardClickParams) -> Unit,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        it: NavBackStackEntry
    ) {
        // The handler and the screen must get this same instance; a separate state would scroll a
        // list that is not displayed.
        val lazyListState = rememberLazyListState()
        ScrollToTopHandler(
            route = SuperappRoute.WithBottomNavigationRoute.OrdersRoute(),
            scrollToTopEvent = viewModel.scrollToTopEvent,
            lazyListState = lazyListState
        )
        val onServiceClickHandler = { link: String, service: AppServiceType ->
            openServiceLink(navigate, controller, link, service)
        }
        OrdersCenterScreen(
            bottomPadding = height.dp,
            lazyListState = lazyListState,
            activeClick = onServiceClickHandler
        )
    }

    /**
     * Builds the click parameters from the tapped service. serviceKey comes from toLabel(), and
     * rotation is always disabled. Only AppServiceType.Tile.Others is marked non-core: a
     * Tile.Others tap gives isCoreService = false, and every other type gives true.
     */
    private fun openServiceLink(
        navigate: (NavHostController, ServiceCardClickParams) -> Unit,
        controller: NavHostController,
        link: String,
        service: AppServiceType
    ) {
        navigate.invoke(
            controller,
            ServiceCardClickParams(
                selectedService = service,
                serviceKey = service.toLabel(),
                link = link,
                isCoreService = service != AppServiceType.Tile.Others,
                rotationEnabled = false
            )
        )
    }
}
