package payment.ui.graph

import android.content.Context
import app.payment4.TorvoVelViewModel

/**
 * Suspends until navigateToUrl completes; each string opens one URL.
 */
suspend fun navigatorUrlCoroutine(viewModel: TorvoVelViewModel, context: Context) { viewModel.navigateToUrl.collect(OpenUrlCollector(context)) }
