/*
 * Holds one composable lambda that renders DiscountListShimmer inside a Column padded by 16dp on
 * every side, with top arrangement and start alignment.
 */
package discount.ui.discountlist3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Preview content for the shimmer list, shown inside PassengerPreviewTheme.
internal object DiscountListShimmerComposables {
    /**
     * Unlike the empty-state lambda, this one pads its Column by 16dp. The ColumnScope receiver
     * goes unused in the body.
     */
    internal val shimmerPreviewLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // DiscountListShimmer is called with no arguments, so its size and look come from its
            // own defaults.
            DiscountListShimmer()
        }
    }
}
