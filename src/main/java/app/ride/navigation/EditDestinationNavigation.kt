package app.ride.navigation

import androidx.navigation.NavController

const val ARG_DESTINATION_INDEX = "ARG_DESTINATION_INDEX"
const val EDIT_DESTINATION_OPTIONS_ROUTE = "EDIT_DESTINATION_OPTIONS_ROUTE"

/**
 * The index must be stored before navigate() runs. With no current entry it is silently dropped,
 * but navigation still happens.
 */
fun NavController.navigateToEditDestinationOptions(index: Int) {
    // Pass the index of the destination to be edited through the current entry's saved state
    this.currentBackStackEntry?.savedStateHandle?.set(ARG_DESTINATION_INDEX, index)

    this.navigate(EDIT_DESTINATION_OPTIONS_ROUTE)
}
