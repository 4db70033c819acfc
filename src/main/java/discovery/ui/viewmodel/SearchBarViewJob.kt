package discovery.ui.viewmodel

import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * A job that tracks the view of the "Search Bar" for analytics purposes.
 *
 * This job tracks whether the "Search Bar" has already been viewed using the provided
 * [viewModel]'s seenItemKeys set. If the "Search Bar" has not been viewed before,
 * it tracks a `SuperappSearchViewEvent` using the analytics tracker.
 */
class SearchBarViewJob(
    private val viewModel: DiscoveryViewModel
) {
    /**
     * Tracks a "Search Bar" view event for analytics purposes.
     *
     * It first checks if the "Search Bar" has already been seen
     * using the viewModel's seenItemKeys set. If it hasn't been viewed before,
     * it tracks a `SuperappSearchViewEvent` using the analytics tracker.
     * Any exception thrown while tracking is caught and its stack trace is printed.
     */
    suspend operator fun CoroutineScope.invoke() {
        // Exceptions from the set update or from tracking are only printed, never rethrown.
        runCatching {
            // capture view of SearchBar
            if (viewModel.seenItemKeys.add("searchBarView"))
                // add returns false if the key is already present, so this runs once per
                // seenItemKeys contents. The key stays added even if tracking throws, so a failed
                // event is not retried.
                viewModel.analytics.trackEvent(
                    event = AnalyticsEvent.SuperappSearchViewEvent()
                )
        }.exceptionOrNull()?.printStackTrace()
    }
}
