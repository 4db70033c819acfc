@file:JvmName("BottomNavigationItemsKt")

package app.superapp.navigation

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import superapp.navigation.SuperappRoute
import taxi.tap30.passenger.feature.superapp.R

/**
 * Despite the name, this returns a route string: OneProfileRoute when enabled, ProfileRoute
 * otherwise.
 */
fun profileLabel(enabled: Boolean): String =
    if (enabled) SuperappRoute.WithBottomNavigationRoute.OneProfileRoute() else SuperappRoute.WithBottomNavigationRoute.ProfileRoute()

/**
 * Three tabs: services, discount center, profile. The discount route is a literal string
 * rather than a SuperappRoute. Each item reuses its key as its tag.
 */
fun buildDefaultBottomNavigationItems(enabled: Boolean): PersistentList<BottomNavigationUiModel> =
    persistentListOf(
        BottomNavigationUiModel("SERVICES", R.string.superapp_services, R.drawable.ic_services_fill, R.drawable.ic_services_outline, SuperappRoute.WithBottomNavigationRoute.ServicesRoute(), "SERVICES"),
        BottomNavigationUiModel("BOTTOM_NAVIGATION_DISCOUNT_CENTER", R.string.discount_center, R.drawable.ic_old_discount_fill, R.drawable.ic_old_discount_outline, "superapp/with-bottom-navigation/discount-center-nav", "BOTTOM_NAVIGATION_DISCOUNT_CENTER"),
        BottomNavigationUiModel("BOTTOM_NAVIGATION_PROFILE", R.string.profile, R.drawable.ic_old_profile_fill, R.drawable.ic_old_profile_outline, profileLabel(enabled), "BOTTOM_NAVIGATION_PROFILE"),
    )

/**
 * Same as the default list, with the orders center inserted third, so the profile tab moves
 * from index 2 to index 3.
 */
fun buildBottomNavigationItemsWithOrderCenter(enabled: Boolean): PersistentList<BottomNavigationUiModel> =
    persistentListOf(
        BottomNavigationUiModel("SERVICES", R.string.superapp_services, R.drawable.ic_services_fill, R.drawable.ic_services_outline, SuperappRoute.WithBottomNavigationRoute.ServicesRoute(), "SERVICES"),
        BottomNavigationUiModel("BOTTOM_NAVIGATION_DISCOUNT_CENTER", R.string.discount_center, R.drawable.ic_old_discount_fill, R.drawable.ic_old_discount_outline, "superapp/with-bottom-navigation/discount-center-nav", "BOTTOM_NAVIGATION_DISCOUNT_CENTER"),
        BottomNavigationUiModel("BOTTOM_NAVIGATION_ORDERS_CENTER", R.string.orders_center, R.drawable.sticky_note_fill, R.drawable.sticky_note, SuperappRoute.WithBottomNavigationRoute.OrdersRoute(), "BOTTOM_NAVIGATION_ORDERS_CENTER"),
        BottomNavigationUiModel("BOTTOM_NAVIGATION_PROFILE", R.string.profile, R.drawable.ic_old_profile_fill, R.drawable.ic_old_profile_outline, profileLabel(enabled), "BOTTOM_NAVIGATION_PROFILE"),
    )

/**
 * Same four keys and routes as the order-center list. The services key shows the home label
 * here, and all items use the newer fill/outline icons.
 */
fun buildFloatingBottomNavigationItems(enabled: Boolean): PersistentList<BottomNavigationUiModel> =
    persistentListOf(
        BottomNavigationUiModel("SERVICES", R.string.superapp_home, R.drawable.ic_bottom_nav_home_fill, R.drawable.ic_bottom_nav_home_outline, SuperappRoute.WithBottomNavigationRoute.ServicesRoute(), "SERVICES"),
        BottomNavigationUiModel("BOTTOM_NAVIGATION_DISCOUNT_CENTER", R.string.discount_center, R.drawable.ic_discount_fill, R.drawable.ic_discount_outline, "superapp/with-bottom-navigation/discount-center-nav", "BOTTOM_NAVIGATION_DISCOUNT_CENTER"),
        BottomNavigationUiModel("BOTTOM_NAVIGATION_ORDERS_CENTER", R.string.orders_center, R.drawable.ic_orders_fill, R.drawable.ic_orders_outline, SuperappRoute.WithBottomNavigationRoute.OrdersRoute(), "BOTTOM_NAVIGATION_ORDERS_CENTER"),
        BottomNavigationUiModel("BOTTOM_NAVIGATION_PROFILE", R.string.profile, R.drawable.ic_profile_fill, R.drawable.ic_profile_outline, profileLabel(enabled), "BOTTOM_NAVIGATION_PROFILE"),
    )

/**
 * The floating layout is only used when the order center is also enabled. Floating without the
 * order center falls through to the three-item default. The profile flag only changes the
 * profile route.
 */
fun getDefaultBottomNavigationItems(
    orderCenterFeatureEnabled: Boolean,
    floatingBottomNavigation: Boolean,
    oneProfileFeatureEnabled: Boolean,
): ImmutableList<BottomNavigationUiModel> =
    if (orderCenterFeatureEnabled && floatingBottomNavigation) {
        buildFloatingBottomNavigationItems(oneProfileFeatureEnabled)
    } else if (orderCenterFeatureEnabled) {
        buildBottomNavigationItemsWithOrderCenter(oneProfileFeatureEnabled)
    } else {
        buildDefaultBottomNavigationItems(oneProfileFeatureEnabled)
    }
