package superapp.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.tile.GridComponentUiModel
import app.tile.SuperAppService

// Reports a card view whenever the component's service key changes.
@Composable
fun ServiceViewTracker(
    component: SuperAppService,
    source: String,
    onServiceCardView: (
        serviceKey: String,
        source: String,
        emphasized: Boolean
    ) -> Unit
) {
    LaunchedEffect(component.serviceKey) {
        // emphasized is true only for a GridComponentUiModel; recompositions with an unchanged key
        // report nothing.
        onServiceCardView(
            component.serviceKey,
            source,
            component is GridComponentUiModel
        )
    }
}
