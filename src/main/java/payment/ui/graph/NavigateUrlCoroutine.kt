package payment.ui.graph

import android.content.Context
import androidx.navigation.NavController
import app.alvora.RalvaLorViewModel

/**
 * Suspends until navigateToUrl completes; each emitted string is handled as a URL.
 */
suspend fun navigateUrlCoroutine(state: RalvaLorViewModel.State, navController: NavController, context: Context) { state.navigateToUrl.collect(NavigateUrlCollector(navController, context)) }
