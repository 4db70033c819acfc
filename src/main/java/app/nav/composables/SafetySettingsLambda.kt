/*
 * Shows SafetySettingsScreen as the content of a SafetySettingScreenRoute entry, inside the
 * caller's AnimatedContentScope.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import navigation2.SafetySettingScreenRoute
import safety.settings.SafetySettingsScreen

@Composable
fun AnimatedContentScope.SafetySettingsLambda(route: RouteStack<SafetySettingScreenRoute>) {
    SafetySettingsScreen()
}
