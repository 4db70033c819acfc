/*
 * Turns a card's appearance in composition into a view callback. The callback gets the service
 * key, the caller's source label, and whether the service is a GridComponentUiModel, which is
 * passed as the emphasized flag.
 */
package superapp.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.tile.GridComponentUiModel
import app.tile.SuperAppService

// Reports a card view whenever the component's service key changes.
@Composable
fun ServiceViewTracker(
    service: SuperAppService,
    source: String,
    onServiceCardView: (
        serviceKey: String,
        source: String,
        emphasized: Boolean
    ) -> Unit
) {
    // Because the effect is keyed only on serviceKey, recomposition or a new source value alone
    // does not report again.
    LaunchedEffect(service.serviceKey) {
        onServiceCardView(
            service.serviceKey,
            source,
            service is GridComponentUiModel
        )
    }
}
