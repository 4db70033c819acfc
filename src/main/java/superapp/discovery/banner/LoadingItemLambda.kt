/*
 * Renders a loading progress indicator as a lazy list item whose box spans the full row width.
 */
package superapp.discovery.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import designsystem.components.LoadingProgressIndicator

@Composable
fun LazyItemScope.LoadingItemLambda() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Center here overrides the Box's TopStart for this child, so the indicator sits mid-row.
        LoadingProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}
