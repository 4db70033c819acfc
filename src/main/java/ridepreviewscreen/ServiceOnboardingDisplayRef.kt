/*
 * Hands out the view model's onServiceOnboardingDisplayed as a bound function reference typed by
 * the ServiceOnboardingDisplayRef alias.
 */
package ridepreviewscreen

import ridepreview.ServiceOnboardingDisplay
import ridepreview.viewmodel.RidePreviewViewModel

typealias ServiceOnboardingDisplayRef = (ServiceOnboardingDisplay) -> Unit

fun getServiceOnboardingDisplayRef(viewModel: RidePreviewViewModel): ServiceOnboardingDisplayRef =
    viewModel::onServiceOnboardingDisplayed
