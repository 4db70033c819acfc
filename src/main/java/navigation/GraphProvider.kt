package navigation

import androidx.navigation.NavGraphBuilder

/** Adds a feature's destinations to the host's navigation graph. */
interface GraphProvider {
    fun NavGraphBuilder.graph()
}
