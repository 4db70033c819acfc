package navigation

import androidx.navigation.NavGraphBuilder

/**
 * The safety flow's screens, added by the implementation to the graph of the host that shows them.
 */
interface SafetyNavigator {
    fun NavGraphBuilder.navGraph()
}
