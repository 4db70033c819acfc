package ridepreviewscreen

import androidx.navigation.NavHostController
import ridepreview.viewmodel.RidePreviewViewModel

/**
 * Returns a reference to a nullary function (i.e., () -> Unit) that navigates to the
 * service guide.
 */
fun getServiceGuideNavigationRef(
    controller: NavHostController,
    viewModel: RidePreviewViewModel
): () -> Unit = { RidePreviewNavHostContent.navigateToSelectedItem(controller, viewModel) }
