/*
 * Shows the Material pull-refresh indicator with the theme's primary surface color behind it and
 * its primary content color for the spinner. The caller owns isRefreshing and the
 * PullRefreshState, and both are passed through unchanged.
 */
package wallet.ui.components

import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme

/**
 * Material pull refresh indicator wired to the shared Galrotix theme colors.
 */
@Composable
internal fun TransactionsPullRefreshIndicator(
    isRefreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier
) {
    PullRefreshIndicator(
        refreshing = isRefreshing,
        state = state,
        modifier = modifier,
        backgroundColor = GalrotixTheme.colors.surface.primary,
        contentColor = GalrotixTheme.colors.content.primary,
    )
}
