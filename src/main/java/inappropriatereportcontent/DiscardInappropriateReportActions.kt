/*
 * Starts collecting the discard view model's bottom sheet actions from composition and routes each
 * one to a DiscardInappropriateReportCollector, which hides the sheet or pops back from the report
 * screen.
 */
package inappropriatereportcontent

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compositionlocal.LocalNavigation
import compose.extension.LaunchOnce
import inappropriatereport.DiscardInappropriateReportViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun HandleDiscardInappropriateReportActions(
    discardInappropriateReportViewModel: () -> DiscardInappropriateReportViewModel,
    modalBottomSheetState: ModalBottomSheetState,
) {
    val navController = LocalNavigation.current
    // The remembered block is rebuilt only when the view model provider, sheet state or navigation
    // controller changes. The provider is invoked inside the block, so the view model is fetched
    // when collection starts.
    LaunchOnce(
        onLaunch = remember<suspend CoroutineScope.() -> Unit>(
            discardInappropriateReportViewModel,
            modalBottomSheetState,
            navController,
        ) {
            {
                discardInappropriateReportViewModel().actionFlow.collect(
                    collector = DiscardInappropriateReportCollector(
                        modalBottomSheetState = modalBottomSheetState,
                        navController = navController,
                    )
                )
            }
        }
    )
}
