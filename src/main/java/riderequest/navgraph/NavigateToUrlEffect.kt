package riderequest.navgraph

import android.content.Context
import androidx.compose.runtime.State
import riderequest.viewmodel.BnplBlockerViewModel

/**
 * The blocker state is read once when execute starts. A running collection ignores later state
 * changes.
 */
internal class NavigateToUrlEffect(
    private val bnplBlockerState: State<BnplBlockerViewModel.State>,
    private val context: Context
) {
    // Opens every URL the blocker state asks to navigate to.
    suspend fun execute() {
        // Suspends until this flow completes, so cancelling the caller's coroutine is what stops
        // URL handling.
        bnplBlockerState.value.navigateToUrl.collect(NavigateToUrlCollector(context))
    }
}
