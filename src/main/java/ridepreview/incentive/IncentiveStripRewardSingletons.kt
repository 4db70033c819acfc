/*
 * Holds one composable lambda that lays out five IncentiveStripReward entries in a padded column.
 * Each entry gets an IncentiveStripRewardUIModel with an empty tripId,
 * shouldInitiateRideOnActionButtonClick set to false and a click handler that does nothing. The
 * entries differ only in title text, action button title (a string resource or null) and ride
 * variant. This lets the strip's combinations be seen side by side. Because the lambda is a val in
 * an object, it is built once and the same instance is handed to every caller.
 */
package ridepreview.incentive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.incentive.model.RideVariant
import app.architecture.StringResource.ResStringResource
import app.architecture.StringResource.TextStringResource
import app.theme2.GalrotixTheme
import ridepreview.incentive2.IncentiveStripRewardUIModel
import taxi.tap30.passenger.feature.ridepreview.R

internal object IncentiveStripRewardSingletons {
    /**
     * The ColumnScope receiver is not used for layout here; the lambda nests its own Column. That
     * Column adds 10.dp of padding around all entries, puts the theme's padding10 between them,
     * and aligns them to the start edge, which follows layout direction rather than always the
     * left.
     */
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier =
            Modifier
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding10),
            horizontalAlignment = Alignment.Start,
        ) {
            // This is the Classic variant with a literal title and a button title from the
            // get_reward resource.
            IncentiveStripReward(
                model =
                IncentiveStripRewardUIModel(
                    tripId = "",
                    title = TextStringResource(
                        "\u066a\u06f1\u06f0 \u062a\u062e\u0641\u06cc\u0641\u0650 \u0628\u0631\u06af\u0634\u062a \u0628\u06af\u06cc\u0631!"
                    ),
                    actionButtonTitle =
                    ResStringResource(R.string.get_reward),
                    shouldInitiateRideOnActionButtonClick = false,
                    rideVariant = RideVariant.Classic,
                ),
                onActionButtonClick = {},
            )
            // This is Classic with a different literal title and a null actionButtonTitle, which
            // covers the model's no-button-title case for the same variant.
            IncentiveStripReward(
                model =
                IncentiveStripRewardUIModel(
                    tripId = "",
                    title = TextStringResource(
                        "\u062a\u0627 \u06f1\u06f2 \u0634\u0628 \u0628\u0627 \u06f3\u06f0\u066a \u062a\u062e\u0641\u06cc\u0641 \u0628\u0647 \u0647\u0645\u06cc\u0646 \u0645\u0628\u062f\u0627 \u0628\u0631\u06af\u0631\u062f!"
                    ),
                    actionButtonTitle =
                    null,
                    shouldInitiateRideOnActionButtonClick = false,
                    rideVariant = RideVariant.Classic,
                ),
                onActionButtonClick = {},
            )
            // This repeats the first entry's title and get_reward button for RideVariant.EvraLio,
            // so only the variant changes between this entry and the first.
            IncentiveStripReward(
                model =
                IncentiveStripRewardUIModel(
                    tripId = "",
                    title = TextStringResource(
                        "\u066a\u06f1\u06f0 \u062a\u062e\u0641\u06cc\u0641\u0650 \u0628\u0631\u06af\u0634\u062a \u0628\u06af\u06cc\u0631!"
                    ),
                    actionButtonTitle =
                    ResStringResource(R.string.get_reward),
                    shouldInitiateRideOnActionButtonClick = false,
                    rideVariant = RideVariant.EvraLio,
                ),
                onActionButtonClick = {},
            )
            // This is the EvraLio counterpart of the second entry, with a null actionButtonTitle.
            IncentiveStripReward(
                model =
                IncentiveStripRewardUIModel(
                    tripId = "",
                    title = TextStringResource(
                        "\u062a\u0627 \u06f1\u06f2 \u0634\u0628 \u0628\u0627 \u06f3\u06f0\u066a \u062a\u062e\u0641\u06cc\u0641 \u0628\u0647 \u0647\u0645\u06cc\u0646 \u0645\u0628\u062f\u0627 \u0628\u0631\u06af\u0631\u062f!"
                    ),
                    actionButtonTitle =
                    null,
                    shouldInitiateRideOnActionButtonClick = false,
                    rideVariant = RideVariant.EvraLio,
                ),
                onActionButtonClick = {},
            )
            // This is the only EvvoDex entry, and it pairs a third literal title with the
            // ride_preview_see_details button resource instead of get_reward.
            IncentiveStripReward(
                model =
                IncentiveStripRewardUIModel(
                    tripId = "",
                    title = TextStringResource(
                        "\u0642\u06cc\u0645\u062a \u0627\u06cc\u0646 \u0645\u0633\u06cc\u0631 \u0642\u0641\u0644 \u0634\u062f\u0647!"
                    ),
                    actionButtonTitle =
                    ResStringResource(R.string.ride_preview_see_details),
                    shouldInitiateRideOnActionButtonClick = false,
                    rideVariant = RideVariant.EvvoDex,
                ),
                onActionButtonClick = {},
            )
        }
    }
}
