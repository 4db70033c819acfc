package discovery.ui.viewmodel

import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * A job that tracks a click on the "Search Bar" for analytics purposes.
 */
class SearchBarClickJob(
    private val viewModel: DiscoveryViewModel
) {
    /**
     * Tracks a `SuperappSearchBarClickEvent` using the analytics tracker.
     *
     * Any exception thrown while tracking is caught and its stack trace is printed.
     */
    suspend operator fun CoroutineScope.invoke() {
        // Tracking failures are only printed, never rethrown, so an analytics error cannot reach
        // the caller. Every click is tracked; nothing deduplicates it.
        runCatching {
            viewModel.analytics.trackEvent(
                event = AnalyticsEvent.SuperappSearchBarClickEvent
            )
        }.exceptionOrNull()?.printStackTrace()
    }
}
