/*
 * Registers the safety shake dialog as a bottom-sheet destination, keyed by its in-ride route
 * name.
 */
package ride.safetyshake

import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.bottomSheet
import app.ride.ui3.InRideDestination

fun NavGraphBuilder.safetyShakeDialogRoute() {
    bottomSheet(InRideDestination.SafetyShakeDialogDestination.navigationName()) {
        SafetyShakeDialog()
    }
}
