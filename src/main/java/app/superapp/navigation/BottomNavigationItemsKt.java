/*
 * Builds the fixed lists of bottom-navigation entries for the superapp and picks one of them from
 * three feature flags. Each entry is a BottomNavigationUiModel holding a key, a label string
 * resource, filled and outline icon drawables, a route and the key again. profileLabel switches
 * the profile entry's route between the one-profile route and the regular profile route.
 * getDefaultBottomNavigationItems is the selector: the order-center flag decides between three and
 * four entries, and the floating flag only matters when order center is on.
 */
package app.superapp.navigation;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.collections.immutable.ExtensionsKt;

import taxi.tap30.passenger.feature.superapp.R;

import superapp.navigation.SuperappRoute;

public final class BottomNavigationItemsKt {
    /**
     * Returns the route string from OneProfileRoute when enabled is true, otherwise from
     * ProfileRoute; it is used as the route argument of every profile entry.
     */
    public static final String profileLabel(boolean enabled) {
        return enabled ? SuperappRoute.WithBottomNavigationRoute.OneProfileRoute.INSTANCE.invoke() : SuperappRoute.WithBottomNavigationRoute.ProfileRoute.INSTANCE.invoke();
    }

    /**
     * Three entries, in the order services, discount center, profile. The discount center route is
     * a literal path rather than a SuperappRoute value, so it must be edited in each builder if
     * that route changes.
     */
    public static final PersistentList<BottomNavigationUiModel> buildDefaultBottomNavigationItems(boolean enabled) {
        return ExtensionsKt.persistentListOf(
                new BottomNavigationUiModel("SERVICES", R.string.superapp_services, R.drawable.ic_services_fill, R.drawable.ic_services_outline, SuperappRoute.WithBottomNavigationRoute.ServicesRoute.INSTANCE.invoke(), "SERVICES", null, 64, null),
                new BottomNavigationUiModel("BOTTOM_NAVIGATION_DISCOUNT_CENTER", R.string.discount_center, R.drawable.ic_old_discount_fill, R.drawable.ic_old_discount_outline, "superapp/with-bottom-navigation/discount-center-nav", "BOTTOM_NAVIGATION_DISCOUNT_CENTER", null, 64, null),
                new BottomNavigationUiModel("BOTTOM_NAVIGATION_PROFILE", R.string.profile, R.drawable.ic_old_profile_fill, R.drawable.ic_old_profile_outline, profileLabel(enabled), "BOTTOM_NAVIGATION_PROFILE", null, 64, null));
    }

    /**
     * Same as the default list with an orders-center entry inserted third, before profile, giving
     * four entries.
     */
    public static final PersistentList<BottomNavigationUiModel> buildBottomNavigationItemsWithOrderCenter(boolean enabled) {
        return ExtensionsKt.persistentListOf(
                new BottomNavigationUiModel("SERVICES", R.string.superapp_services, R.drawable.ic_services_fill, R.drawable.ic_services_outline, SuperappRoute.WithBottomNavigationRoute.ServicesRoute.INSTANCE.invoke(), "SERVICES", null, 64, null),
                new BottomNavigationUiModel("BOTTOM_NAVIGATION_DISCOUNT_CENTER", R.string.discount_center, R.drawable.ic_old_discount_fill, R.drawable.ic_old_discount_outline, "superapp/with-bottom-navigation/discount-center-nav", "BOTTOM_NAVIGATION_DISCOUNT_CENTER", null, 64, null),
                new BottomNavigationUiModel("BOTTOM_NAVIGATION_ORDERS_CENTER", R.string.orders_center, R.drawable.sticky_note_fill, R.drawable.sticky_note, SuperappRoute.WithBottomNavigationRoute.OrdersRoute.INSTANCE.invoke(), "BOTTOM_NAVIGATION_ORDERS_CENTER", null, 64, null),
                new BottomNavigationUiModel("BOTTOM_NAVIGATION_PROFILE", R.string.profile, R.drawable.ic_old_profile_fill, R.drawable.ic_old_profile_outline, profileLabel(enabled), "BOTTOM_NAVIGATION_PROFILE", null, 64, null));
    }

    /**
     * Same four keys and routes as the order-center list, but the first entry uses the
     * superapp_home label and every entry uses a different set of icon drawables.
     */
    public static final PersistentList<BottomNavigationUiModel> buildFloatingBottomNavigationItems(boolean enabled) {
        return ExtensionsKt.persistentListOf(
                new BottomNavigationUiModel("SERVICES", R.string.superapp_home, R.drawable.ic_bottom_nav_home_fill, R.drawable.ic_bottom_nav_home_outline, SuperappRoute.WithBottomNavigationRoute.ServicesRoute.INSTANCE.invoke(), "SERVICES", null, 64, null),
                new BottomNavigationUiModel("BOTTOM_NAVIGATION_DISCOUNT_CENTER", R.string.discount_center, R.drawable.ic_discount_fill, R.drawable.ic_discount_outline, "superapp/with-bottom-navigation/discount-center-nav", "BOTTOM_NAVIGATION_DISCOUNT_CENTER", null, 64, null),
                new BottomNavigationUiModel("BOTTOM_NAVIGATION_ORDERS_CENTER", R.string.orders_center, R.drawable.ic_orders_fill, R.drawable.ic_orders_outline, SuperappRoute.WithBottomNavigationRoute.OrdersRoute.INSTANCE.invoke(), "BOTTOM_NAVIGATION_ORDERS_CENTER", null, 64, null),
                new BottomNavigationUiModel("BOTTOM_NAVIGATION_PROFILE", R.string.profile, R.drawable.ic_profile_fill, R.drawable.ic_profile_outline, profileLabel(enabled), "BOTTOM_NAVIGATION_PROFILE", null, 64, null));
    }

    public static final ImmutableList<BottomNavigationUiModel> getDefaultBottomNavigationItems(boolean orderCenterFeatureEnabled, boolean floatingBottomNavigation, boolean oneProfileFeatureEnabled) {
        // The floating layout requires both flags. For example, (false, true, x) falls through to
        // the three-entry default list, and (true, false, x) gives the four-entry order-center
        // list; oneProfileFeatureEnabled only changes the profile route.
        if (orderCenterFeatureEnabled && floatingBottomNavigation) {
            return buildFloatingBottomNavigationItems(oneProfileFeatureEnabled);
        } else if (orderCenterFeatureEnabled) {
            return buildBottomNavigationItemsWithOrderCenter(oneProfileFeatureEnabled);
        } else {
            return buildDefaultBottomNavigationItems(oneProfileFeatureEnabled);
        }
    }
}
