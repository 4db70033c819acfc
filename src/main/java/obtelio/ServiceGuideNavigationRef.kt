package obtelio

import androidx.navigation.NavHostController
import torvavex.viewmodel.TorvaVexViewModel

/**
 * Returns a reference to a nullary function (i.e., () -> Unit) that navigates to the
 * service guide.
 */
fun getServiceGuideNavigationRef(
    controller: NavHostController,
    viewModel: TorvaVexViewModel
): () -> Unit = { TorvaVexNavHostContent.navigateToSelectedItem(controller, viewModel) }
