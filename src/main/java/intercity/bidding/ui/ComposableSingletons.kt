/*
 * Holds two composable lambdas as object fields so each is created once and reused. One draws the
 * bid reject label in the primary content color. The other fills its space with a padded,
 * top-start column showing a single bid card built from fixture data.
 */
package intercity.bidding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.findingdriver.intercityBidUiModelFixture
import app.theme2.GalrotixTheme
import designsystem.button.ButtonState

import taxi.tap30.passenger.feature.findingdriver.R

object ComposableSingletons {

    /**
     * The RowScope receiver means this label can only be invoked where a Row-scoped content slot
     * supplies that receiver.
     */
    internal val lambda1 : @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.intercity_bid_reject),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.label.small
        )
    }

    internal val lambda2 : @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The callbacks are empty, so clicks and expiry have no effect, and the accept button
            // is always shown enabled.
            IntercityBidCard(
                bid = intercityBidUiModelFixture,
                onAcceptClick = { },
                onRejectClick = { },
                onExpired = { },
                acceptButtonState = ButtonState.Enabled
            )
        }
    }
}
