/*
 * Turns web view callbacks into one load status per navigation, dropping stale, blank or
 * mismatched signals. The status lives in Compose state, so readers recompose when it changes.
 * Every change that goes through updateUrlAndStatus also clears failedUrl and calls
 * onStatusChanged. Each load request and page start increments navigationId, which lets
 * onContentVisible ignore signals captured for an older navigation. A failure that cannot yet be
 * matched is kept in failedUrl, and it becomes Failed when that URL later starts or renders.
 */
package webview

import androidx.compose.runtime.mutableStateOf

class WebViewState(
    private val onStatusChanged: (LoadStatus) -> Unit = {},
) {
    var currentUrl: String? = null
        private set
    // Callers read this value when they begin waiting for content and pass it back to
    // onContentVisible.
    internal var navigationId: Long = 0
    // This is set on a request and cleared on a page start or a visible render. For strict
    // failures it blocks the direct switch to Failed.
    var awaitingVisible = false
    // While this is set, onContentVisible ignores every signal until the next onPageStarted clears
    // it.
    var retrying = false

    /**
     * URL of a failure that could not yet be matched to the current
     * navigation. A later visible render or page start of this URL marks the
     * page as [LoadStatus.Failed].
     */
    var failedUrl: String? = null

    // The status starts as Loading, so the loading overlay shows before any callback arrives.
    private val statusState = mutableStateOf<LoadStatus>(LoadStatus.Loading)

    val status: LoadStatus
        get() = statusState.value

    // Unlike updateUrlAndStatus, this neither clears failedUrl nor calls onStatusChanged.
    fun setStatus(status: LoadStatus) {
        statusState.value = status
    }

    /**
     * Whether [url] can be treated as belonging to the current navigation.
     *
     * A blank URL or `about:blank` never matches, and [currentUrl] always
     * does. Otherwise [url] must equal [expectedUrl], and, when a
     * [currentUrl] is set, [previousUrl] must equal it.
     */
    fun matchesExpectedUrl(
        url: String?,
        expectedUrl: String?,
        previousUrl: String?,
    ): Boolean {
        if (url.isNullOrBlank() || url == "about:blank") return false
        if (url == currentUrl) return true
        if (url != expectedUrl) return false
        val current = currentUrl
        // Example: with currentUrl "a" and url and expectedUrl both "b", a previousUrl of "a"
        // matches, while "c" does not.
        return current == null || previousUrl == current
    }

    fun onLoadRequested(url: String) {
        navigationId++
        retrying = status == LoadStatus.Failed && url == currentUrl
        awaitingVisible = true
        updateUrlAndStatus(url, LoadStatus.Loading)
    }

    fun onPageStarted(url: String) {
        if (url == "about:blank") return
        // A restart of the URL that already failed is ignored, so the failure overlay stays and
        // navigationId is unchanged.
        if (status == LoadStatus.Failed && url == currentUrl) return

        navigationId++
        awaitingVisible = false
        retrying = false
        // If the start belongs to a failure that was kept earlier, the page goes straight to
        // Failed.
        updateUrlAndStatus(url, if (url == failedUrl) LoadStatus.Failed else LoadStatus.Loading)
    }

    /**
     * Record a load failure reported for [url].
     *
     * When the failure can be matched to the current navigation via
     * [matchesExpectedUrl], the page is marked as [LoadStatus.Failed]
     * immediately; otherwise the URL may be kept in [failedUrl].
     */
    fun onPageFailed(
        url: String?,
        expectedUrl: String? = null,
        previousUrl: String? = null,
        /**
         * When true, a failed URL that is not marked as failed right away is
         * recorded as [failedUrl].
         */
        recordFailedUrl: Boolean = true,
        /**
         * When true, a failure arriving while a requested load has not become
         * visible yet ([awaitingVisible]) is never applied directly; it can
         * only be recorded.
         */
        strict: Boolean = false,
    ) {
        // Once Failed, later failures are dropped until a request or page start resets the status.
        if (status == LoadStatus.Failed || url.isNullOrBlank() || url == "about:blank") return
        if (!(strict && awaitingVisible) &&
            matchesExpectedUrl(
                url = url,
                expectedUrl = expectedUrl,
                previousUrl = previousUrl,
            )
        ) {
            updateUrlAndStatus(url, LoadStatus.Failed)
        } else if (recordFailedUrl) {
            failedUrl = url
        }
    }

    /**
     * Completes a loading navigation once its content is visible, unless the
     * signal belongs to an older navigation or a retry is in progress.
     */
    fun onContentVisible(
        url: String,
        expectedUrl: String? = null,
        previousUrl: String? = null,
        navigationId: Long = this.navigationId,
    ) {
        // A render captured under an earlier navigationId belongs to a superseded load.
        if (navigationId != this.navigationId) return
        if (retrying) return
        if (status != LoadStatus.Loading ||
            !matchesExpectedUrl(
                url = url,
                expectedUrl = expectedUrl,
                previousUrl = previousUrl,
            )
        ) return

        awaitingVisible = false
        // A failure that was kept for this URL wins over a successful render.
        updateUrlAndStatus(url, if (url == failedUrl) LoadStatus.Failed else LoadStatus.Loaded)
    }

    private fun updateUrlAndStatus(url: String?, status: LoadStatus) {
        // Clearing failedUrl first means any kept failure is discarded on every status update,
        // including this one.
        failedUrl = null
        currentUrl = url
        setStatus(status)
        // The callback fires on every update, even when the status value is unchanged.
        onStatusChanged(status)
    }
}
