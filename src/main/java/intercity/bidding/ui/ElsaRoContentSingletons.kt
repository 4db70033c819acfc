/*
 * Keeps four composable lambdas as vals of a singleton object, so each lambda is created once, on
 * first access, and then reused. The first three need a ColumnScope receiver and the last needs a
 * RowScope receiver, so each can only be placed in a slot with that receiver.
 */
package intercity.bidding.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import designsystem.button.ButtonType
import app.findingdriver.intercityBidUiModelFixture
import app.architecture.StringResource
import taxi.tap30.passenger.feature.findingdriver.R
import app.theme2.GalrotixTheme

// Shared composable lambdas used by the intercity bid proposal content and its previews.
internal object ElsaRoContentSingletons {

    /**
     * Renders the full proposal content from the fixture model, and every callback does nothing,
     * so accept, reject, close and expiry have no effect.
     */
    internal val elsaRoPreviewLambda: @Composable ColumnScope.() -> Unit =
        @Composable {
            IntercityElsaRoContent(
                data = intercityBidUiModelFixture,
                onAcceptClick = { },
                onRejectClick = { },
                onCloseClick = { },
                onExpired = { },
            )
        }

    /**
     * The list passes the format argument 2, so the title always shows a fixed count of two.
     */
    internal val viewOthersButtonLambda: @Composable ColumnScope.() -> Unit =
        @Composable {
            IntercityBidSuggestionsButton(
                title = StringResource.ResStringResource(R.string.intercity_bids_view_others, listOf(2)),
                onClick = { },
            )
        }

    /**
     * The title has no format arguments, and the button uses the Primary type.
     */
    internal val chooseDriverButtonLambda: @Composable ColumnScope.() -> Unit =
        @Composable {
            IntercityBidSuggestionsButton(
                title = StringResource.ResStringResource(R.string.intercity_bids_choose_driver),
                onClick = { },
                type = ButtonType.Primary
            )
        }

    /**
     * Color and typography are read from GalrotixTheme each time this composes, so they follow the
     * current theme.
     */
    internal val rejectButtonLambda: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.intercity_bid_reject),
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.label.large,
            )
        }
}
