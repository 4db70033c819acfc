/*
 * Hands each CSAT view-model action emitted on a flow to navigation, sending NavigateToHome to the
 * Home screen on the supplied controller.
 */
package app.csat.components

import androidx.navigation.NavHostController
import csat.CsatViewModel
import app.navigation.Screens
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(private val navController: NavHostController) : FlowCollector<CsatViewModel.CsatAction> {
    override suspend fun emit(value: CsatViewModel.CsatAction) {
        when (value) {
            CsatViewModel.CsatAction.NavigateToHome -> {
                val home = Screens.Home
                navController.navigate(home) {
                    // Clears entries above Home while keeping Home, and single-top avoids a
                    // duplicate copy.
                    popUpTo(home) { inclusive = false }
                    launchSingleTop = true
                }
            }
        }
    }
}
