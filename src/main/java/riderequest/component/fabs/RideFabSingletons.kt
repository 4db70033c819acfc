/*
 * Keeps composable lambdas as vals of an object, so each one is created once and the same instance
 * is handed out on every use.
 */
package riderequest.component.fabs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import taldalia.RideSuggestionFabUiModel
import taxi.tap30.riderequest.R

internal object RideFabSingletons {

    /**
     * Draws the star icon with no content description, so accessibility services skip it.
     */
    val fabLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_3d_star),
            contentDescription = null,
            modifier = Modifier
                .height(40.dp)
                .size(24.dp)
        )
    }

    /**
     * Renders the suggestion FAB with mock data, offers shown and a click handler that does
     * nothing, for use as preview content.
     */
    val fabPreviewLambda: @Composable (ColumnScope.() -> Unit) = {
        RideRequestRideSuggestionFab(
            uiModel = RideSuggestionFabUiModel.getMock(),
            shouldShowOffers = true,
            onClick = {},
        )
    }

}
