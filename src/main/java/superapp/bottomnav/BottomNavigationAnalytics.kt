package superapp.bottomnav

import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent
import superapp.analytics.events.onBottomNavigationItemClickedEvent
import superapp.navigation.SuperappRoute.WithBottomNavigationRoute
import task.IntTask

/**
 * Analytics tracking for bottom navigation events.
 */
internal class BottomNavigationAnalytics(
    private val getUserIdUseCase: IntTask,
    private val analytics: CrashReporter,
) {

    /**
     * Tracks analytics for a bottom navigation click event.
     *
     * @param navItem The bottom navigation item that was clicked (services, home, discounts, orders, menu)
     * @param currentRoute The current route before the click (used to determine currentPage context)
     */
    private fun trackNavigation(navItem: String, currentRoute: String) {
        // The page being left is named with the same labels as navItem, so "from" and "to" can be
        // compared directly. A route not listed here still sends the event, with an empty
        // currentPage.
        val currentPage = when {
            currentRoute == WithBottomNavigationRoute.AllServicesRoute() -> "services"
            currentRoute == WithBottomNavigationRoute.ServicesRoute() -> "home"
            currentRoute == WithBottomNavigationRoute.OneProfileRoute() ||
                currentRoute == WithBottomNavigationRoute.ProfileRoute() -> "menu"

            // This literal must match the one in execute, or discount clicks get an empty
            // currentPage.
            currentRoute == "superapp/with-bottom-navigation/discount-center-nav" -> {
                "discounts"
            }

            currentRoute == WithBottomNavigationRoute.OrdersRoute() -> "orders"
            else -> ""
        }
        analytics.trackEvent(
            event = AnalyticsEvent.SuperappBottomNavClickEvent,
            properties = mapOf("navItem" to navItem, "currentPage" to currentPage),
        )
    }

    /**
     * Tracks analytics for a bottom navigation item click.
     *
     * @param route The route that was navigated to
     * @param currentRoute The current route before navigation (used to determine currentPage context)
     */
    fun execute(route: String, currentRoute: String) {
        // The user id is read on every click, including routes that send no per-item event.
        val userId = getUserIdUseCase.execute()
        // No else branch: a route not listed here sends no event at all.
        when (route) {
            // Services sends only the generic bottom-nav event, with no per-item event.
            WithBottomNavigationRoute.AllServicesRoute() -> {
                trackNavigation("services", currentRoute)
            }

            // ServicesRoute is reported as "home", not "services".
            WithBottomNavigationRoute.ServicesRoute() -> {
                trackNavigation("home", currentRoute)
                onBottomNavigationItemClickedEvent("superapp_bottom_navigation_services_click", userId)
            }

            WithBottomNavigationRoute.OneProfileRoute(), WithBottomNavigationRoute.ProfileRoute() -> {
                trackNavigation("menu", currentRoute)
                onBottomNavigationItemClickedEvent("superapp_bottom_navigation_profile_click", userId)
            }

            "superapp/with-bottom-navigation/discount-center-nav" -> {
                trackNavigation("discounts", currentRoute)
                onBottomNavigationItemClickedEvent("superapp_bottom_navigation_discount_center_click", userId)
            }

            WithBottomNavigationRoute.OrdersRoute() -> {
                trackNavigation("orders", currentRoute)
                onBottomNavigationItemClickedEvent("superapp_bottom_navigation_order_history_click", userId)
            }
        }
    }
}
