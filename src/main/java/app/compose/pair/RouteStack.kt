/*
 * Pairs a navigation back stack entry with a typed argument value.
 */
package app.compose.pair

import androidx.navigation.NavBackStackEntry

data class RouteStack<T>(val navBackStackEntry: NavBackStackEntry, val argument: T)
