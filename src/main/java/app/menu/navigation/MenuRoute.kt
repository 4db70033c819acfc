/*
 * Menu destinations as a sealed set: route() prefixes each path, so Main yields "menu/main".
 */
package app.menu.navigation

sealed class MenuRoute(val path: String) {
    fun route(): String = "menu/$path"

    data object Main: MenuRoute("main")
    data object ProfileDetails: MenuRoute("profile-details")
    data object SeniorModeActivation: MenuRoute("senior-mode-activation")
}
