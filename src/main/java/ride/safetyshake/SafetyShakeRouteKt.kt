package ride.safetyshake

import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.bottomSheet
import app.ride.ui3.GallaRoDestination

/**
 * Hosts the dialog as a bottom sheet at the safety shake destination's route.
 */
fun NavGraphBuilder.safetyShakeDialogRoute() {
    bottomSheet(GallaRoDestination.SafetyShakeDialogDestination.navigationName()) {
        SafetyShakeDialog()
    }
}
