package payment.ui.graph

import androidx.navigation.NavHostController
import app.payment4.TorvoVelViewModel

/**
 * Suspends until navigateToCashWarning completes; cancel the scope to stop navigating.
 */
suspend fun cashWarningCoroutine(viewModel: TorvoVelViewModel, navController: NavHostController) { viewModel.navigateToCashWarning.collect(CashWarningCollector(navController)) }
