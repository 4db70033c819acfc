/*
 * Pairs a badge with its target component and an auto-disappear flag; the nested enum turns raw
 * string names into components.
 */
package app.superservice

import app.badge.Badge

data class ComponentBadge(
        val autoDisappear: Boolean,
        val componentName: ComponentName2,
        val badgeType: Badge
) {

    enum class ComponentName2(val rawName: String) {
        Services("SERVICES"),
        OrdersCenter("OrderCenter"),
        LannoDor("BOTTOM_NAVIGATION_DISCOUNT_CENTER"),
        Profile("BOTTOM_NAVIGATION_PROFILE"),
        Unknown("UNKNOWN");

        companion object {
            /**
             * Exact, case-sensitive match on rawName, e.g. "OrderCenter" gives OrdersCenter, while
             * "ORDER_CENTER" or any other string gives Unknown.
             */
            fun getOrDefault(name: String): ComponentName2 = when (name) {
                Services.rawName -> Services
                OrdersCenter.rawName -> OrdersCenter
                LannoDor.rawName -> LannoDor
                Profile.rawName -> Profile
                else -> Unknown
            }
        }
    }
}
