/*
 * Registers a bottom-sheet destination in the navigation graph where the rider enters a custom tip
 * for one ride. The rideId route argument keys a Koin-provided TipStatusViewModel. The sheet's
 * submit callback calls submitTip on it, and the resulting submit event, observed as Compose
 * state, flows back into the sheet. When that status becomes Success, an effect opens the payment
 * transaction's URL if there is one, then calls onTipSubmitted.
 */
package ride.routes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.resource.Idle
import app.resource.Success
import app.ride.ui3.InRideDestination
import app.tip2.TipStatusViewModel
import app.view.util.openUrl
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.passenger.domain.entity.RideId
import tip.AddCustomTipBottomSheet

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.addCustomTipRoute(
    onTipSubmitted: () -> Unit,
    onDismiss: () -> Unit
) {
    bottomSheet(
        InRideDestination.AddCustomTipDestination.navigationName(),
        arguments = listOf(
            navArgument("rideId") {
                type = NavType.StringType
            }
        )
    ) {

        // Both non-null assertions throw if the back stack entry carries no rideId argument.
        val rideId = it.arguments!!.getString("rideId")!!

        // parametersOf hands the RideId to the view model's Koin definition, so every submission
        // from this sheet targets this ride.
        val tipStatusViewModel: TipStatusViewModel = koinViewModel {
            parametersOf(RideId(rideId))
        }

        // No value observed yet counts as idle.
        val tipStatus = tipStatusViewModel.submitTipSingleLiveEvent.observeAsState().value ?: Idle

        val context = LocalContext.current
        // Keyed on the status, so a recomposition with the same Success value neither reopens the
        // URL nor calls onTipSubmitted again.
        LaunchedEffect(tipStatus) {
            if (tipStatus is Success) {
                tipStatus.data.paymentTransaction?.fullUrl()?.let { openUrl(context, it) }
                onTipSubmitted()
            }
        }
        // The sheet receives the status its own submissions produce, so it can reflect the
        // submission's progress.
        AddCustomTipBottomSheet(
            tipStatusLoadableData = tipStatus,
            onDismiss = onDismiss,
            onSubmitTip = {
                tipStatusViewModel.submitTip(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
        )

    }
}
