package promo.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.places.model.PromotionsDeliverToSuggestions
import app.mylocation.LocationState

/**
 * Holds composable lambdas as stored instances, so every use shares one object.
 */
internal object ComposableSingletons {
    /**
     * A fixed 24dp square gap inside a lazy list.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(24.dp))
    }

    /**
     * Renders the bottom sheet with mock suggestions and GPS disabled.
     */
    internal var lambda_2: @Composable ColumnScope.() -> Unit = {
        DeliverToSuggestionBottomSheet(
            uiModel = PromotionsDeliverToSuggestions.mock.toUiModel(),
            userLocationState = LocationState.GpsDisabled,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
