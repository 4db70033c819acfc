/*
 * Holds Compose preview content for DissatisfactionReasons. Each of two lambdas wraps it in a
 * full-width Column on the primary surface colour and passes a no-op onSelect. One shows
 * nothingSelectedList with isSelectable false; the other shows previewCompleteList with
 * isSelectable true. A third lambda draws the down-arrow icon.
 */
package dissatisfaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme2.GalrotixTheme
import passenger.feature.nps.R

object DissatisfactionReasonsPreviews {

    /**
     * The ColumnScope receiver means this lambda can only be invoked inside a caller's Column.
     */
    internal val previewNothingSelectedLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(GalrotixTheme.colors.surface.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Empty onSelect means taps change nothing here.
            DissatisfactionReasons(
                reasons = nothingSelectedList,
                onSelect = {},
                chipTitle = "ناراضیتی از مسافر",
                iconRes = R.drawable.ic_nps_passenger,
                isSelectable = false,
            )
        }
    }
    internal val previewCompleteLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(GalrotixTheme.colors.surface.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Passing the plain Modifier is the same as leaving it at its default.
            DissatisfactionReasons(
                modifier = Modifier,
                reasons = previewCompleteList,
                onSelect = {},
                chipTitle = "ناراضیتی از سفیر",
                iconRes = R.drawable.ic_nps_passenger,
                isSelectable = true,
            )
        }
    }

    /**
     * A null contentDescription makes accessibility services treat the arrow as decorative.
     */
    internal val arrowDownIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = null
        )
    }
}
