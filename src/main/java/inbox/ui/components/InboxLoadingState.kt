package inbox.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.components.LoadingProgressIndicator

/**
 * Indeterminate progress shown while the inbox messages load; the caller places it.
 */
@Composable
internal fun InboxLoadingState(modifier: Modifier = Modifier) {
    LoadingProgressIndicator(modifier = modifier)
}
