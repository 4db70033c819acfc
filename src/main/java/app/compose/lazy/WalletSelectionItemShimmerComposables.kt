package app.compose.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.component.HorizontalShimmer
import app.theme2.GalrotixTheme
import taxi.tap30.wallet.external.R

/**
 * Composable lambdas for the Wallet Selection Item Shimmer.
 *
 * lambda1: Shimmer composable for wallet selection loading state
 * lambda2: Shimmer composable shown inside the preview theme
 */
internal object WalletSelectionItemShimmerComposables {

    /**
     * Shimmer composable for wallet selection loading state
     * Shows a loading skeleton for a wallet payment option item
     */
    internal val lambda1: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Placeholder bar for the label. The sizes are passed in HorizontalShimmer's parameter
            // order. Its 12dp vertical padding adds to the Row's own 12dp.
            HorizontalShimmer(
                76.dp,
                8.dp,
                2.dp,
                GalrotixTheme.shapes.pill,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .padding(vertical = 12.dp),
            )
            // Keeps at least 16dp between the bar and the icon. SpaceBetween spreads any extra
            // width around it.
            Spacer(Modifier.size(16.dp))
            // Decorative placeholder: a null contentDescription keeps it out of accessibility, and
            // the 0.7 alpha with the overlay tint makes it read as loading rather than a real
            // option.
            Icon(
                painter = painterResource(R.drawable.ic_tara_colored),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(32.dp)
                    .alpha(0.7f),
                tint = GalrotixTheme.colors.surface.overlayLight,
            )
        }
    }

    /**
     * Shimmer composable shown inside the preview theme
     */
    internal val lambda2: @Composable ColumnScope.() -> Unit = {
        WalletSelectionItemShimmer()
    }
}
