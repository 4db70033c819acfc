/*
 * Chooses which single top banner to show during a ride from two view models' state, with each
 * banner wired to its own model's dismiss handler.
 */
package app.ride.banner

import androidx.compose.runtime.Composable
import feedbacktopbanner.FeedbackTopBannerViewModel
import ride.incentive.InRideIncentiveViewModel
import org.koin.androidx.compose.koinViewModel
import compose.extension.state

@Composable
internal fun InRideTopBanner() {
    val incentiveViewModel = koinViewModel<InRideIncentiveViewModel>()
    val bannerFromIncentive = incentiveViewModel.state().value.banner
    val feedbackViewModel = koinViewModel<FeedbackTopBannerViewModel>()
    val bannerFromFeedback = feedbackViewModel.state().value.banner
    // The order sets priority: when both banners exist only the incentive one renders, and when
    // both are null nothing is drawn.
    when {
        bannerFromIncentive != null -> bannerFromIncentive?.Content(incentiveViewModel::onBannerDismiss)
        bannerFromFeedback != null -> bannerFromFeedback?.Content(feedbackViewModel::onBannerDismissed)
    }
}
