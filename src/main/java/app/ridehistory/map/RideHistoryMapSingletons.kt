/*
 * Keeps the origin marker's content in one object, so the same composable lambda instance is
 * reused on every composition instead of being recreated each time.
 */
package app.ridehistory.map

import android.graphics.PointF
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import taxi.tap30.passenger.feature.ridehistory.R

internal object RideHistoryMapSingletons {
    val originLabelLambda = @Composable { pointF: PointF ->
        RideHistoryMapMarker(
            stringResource(id = R.string.origin_label),
            R.drawable.ic_origin_vector,
            pointF
        )
    }

    val previewLambda: @Composable ColumnScope.() -> Unit = {
    }
}
