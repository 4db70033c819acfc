/*
 * Registers a bottom-sheet destination that shows edit and delete options for one ride
 * destination. The destination is picked by an index that the previous screen stores in its saved
 * state. Each option dismisses the sheet first, then reports that index to the caller's callback.
 */
package editdestinationoptions

import androidx.navigation.NavGraphBuilder
import share.route.NavGraphProvider
import app.theme2.LocalNavigation
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import taxi.tap30.passenger.domain.entity.Place

class EditDestinationOptionsGraph : NavGraphProvider {
    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun NavGraphBuilder.navGraph(
        getDestinationPlace : (index: Int) -> Place?,
        onEditMapClicked: (index :  Int, isFinish: Boolean) -> Unit,
        onDeleteClicked: (index: Int) -> Unit,
        onDismiss: () -> Unit,
    ) {
        bottomSheet("EDIT_DESTINATION_OPTIONS_ROUTE"){
            val navHostController = LocalNavigation.current
            // The index is read from the entry below this sheet on the back stack, so the caller
            // must put ARG_DESTINATION_INDEX into its savedStateHandle before navigating to this
            // route.
            val destinationIndex = navHostController.previousBackStackEntry?.savedStateHandle?.get<Int>("ARG_DESTINATION_INDEX")
            // If no index was stored, or getDestinationPlace returns null for it, the sheet body
            // renders nothing.
            destinationIndex?.let { index ->
                val destination = getDestinationPlace(index)
                // Edit passes isFinish = true to onEditMapClicked, and both actions call onDismiss
                // before their own callback.
                destination?.let { place ->
                    EditDestinationOptionsBottomSheet(
                        addressText = place.address,
                        onEditClicked = {
                            onDismiss()
                            onEditMapClicked(index, true)

                        },
                        onDeleteClicked = {
                            onDismiss()
                            onDeleteClicked(index)
                        },
                        onDismissClicked = onDismiss,
                    )

                }
            }
        }
    }

}
