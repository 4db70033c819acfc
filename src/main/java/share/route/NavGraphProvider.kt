package share.route

import androidx.navigation.NavGraphBuilder
import taxi.tap30.passenger.domain.entity.Place

/**
 * Lets an implementer add its destinations to the NavGraphBuilder it is given. Kotlin form of
 * NavGraphProvider.java, with the members its implementer (EditDestinationOptionsGraph) overrides.
 */
interface NavGraphProvider {
    fun NavGraphBuilder.navGraph(
        getDestinationPlace: (index: Int) -> Place?,
        onEditMapClicked: (index: Int, isFinish: Boolean) -> Unit,
        onDeleteClicked: (index: Int) -> Unit,
        onDismiss: () -> Unit,
    )
}
