/*
 * Adds the safety confirmation screen to a navigation graph by implementing SafetyNavigator.
 */
package safety.confirmation.ui

import androidx.navigation.NavGraphBuilder
import navigation.SafetyNavigator
import routes.screen

class SafetyConfirmationNavGraph : SafetyNavigator {
  override fun NavGraphBuilder.navGraph() {
    // Registers the screen under the shared route object on this graph builder.
    SafetyConfirmationGraphRoute.INSTANCE.screen(this) { SafetyConfirmationScreen() }
  }
}
