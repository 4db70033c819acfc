/*
 * Wraps the support nav host in WithNavigation, passing the back callback and the navigator
 * straight through. It keeps no state of its own.
 */
package superapp.navigation

import androidx.compose.runtime.Composable
import app.navigator.SollafenNavigator as TapsiNavigator
import navigation.WithNavigation

internal class SupportNavGraphContent(
    private val onBackPressed: () -> Unit,
    private val navigator: TapsiNavigator,
) {
    @Composable
    operator fun invoke() {
        WithNavigation {
            SupportNavHostContent(
                onBackPressed = onBackPressed,
                navigator = navigator,
            ).invoke()
        }
    }
}
