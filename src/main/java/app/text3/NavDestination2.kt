/*
 * Plain holder pairing a display title with a navigation route string.
 */
package app.text3

class NavDestination2(val title: String, val route: String)
