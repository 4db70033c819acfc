/*
 * Draws one ride-history card: a clickable rounded surface that stacks a route map, a
 * date-and-price title, the route details and an action bar. The timestamp, origin and
 * destinations flow into these child composables. Taps on the card and taps on the map both go to
 * the same optional onClick. The caller supplies the price text and the button content as
 * composable lambdas.
 */
package ridehistory.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.android.ext.toLocalDateTime
import app.datetime.format.toCurrentDateRelatedDateTimeFormat
import app.designsystem.extension.advancedShadow
import app.designsystem.extension.clickableWithNoRipple
import app.ridehistory.map.RideHistoryMap
import app.theme2.GalrotixTheme
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.textframe.TextFrame
import designsystem.textframe.TextFrameContent
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.ridehistory.R

/**
 * Both lambda parameters are composable, so each runs inside this card's composition and can read
 * resources or theme values.
 */
@Composable
fun RideCard(
    timestampMillis: Long,
    origin: Place,
    destinations: ImmutableList<Place>,
    buttonContent: @Composable () -> Unit,
    formattedPrice: @Composable () -> String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Clipping comes before the background, so the surface fill takes the round16 shape. Any
    // modifier from the caller is applied before these.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .advancedShadow(alpha = 0.1f)
            .clip(GalrotixTheme.shapes.round16)
            .background(GalrotixTheme.colors.surface.primary)
            .clickableWithNoRipple {
                // When onClick is null, the click handler is still attached, but a tap does
                // nothing.
                onClick?.invoke()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each destination is converted to a LatLng and spread into a new persistent list. An
        // empty destinations list gives the map an empty list. The map's own click forwards to
        // onClick, so tapping the map acts like tapping the card.
        RideHistoryMap(
            origin = origin.location.toLatLng(),
            destinations = persistentListOf(
                *destinations
                    .map { it.location.toLatLng() }
                    .toTypedArray()
            ),
            modifier = Modifier
                .padding(
                    start = GalrotixTheme.paddings.padding16,
                    top = GalrotixTheme.paddings.padding16,
                    end = GalrotixTheme.paddings.padding16,
                    bottom = GalrotixTheme.paddings.padding8
                )
                .clip(GalrotixTheme.shapes.round8)
                .fillMaxWidth()
                .aspectRatio(2.5f),
            onMapClick = {
                onClick?.invoke()
            }
        )


        val context = LocalContext.current
        // Keying remember on timestampMillis means the date is formatted again only when the
        // timestamp changes, not on every recomposition.
        val rideDate = remember(timestampMillis) {
            timestampMillis.toLocalDateTime().toCurrentDateRelatedDateTimeFormat(context)
        }
        // formattedPrice() is called during composition, and its result becomes the description
        // under the date title.
        TextFrame(
            content = TextFrameContent.TitleAndDescription(
                title = stringResource(R.string.last_ride_date_template, rideDate),
                description = formattedPrice()
            ),
            modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16)
        )

        // simplified is fixed to true here. Only end padding is added, so the route rows start at
        // the card's edge.
        RideRouteDetails(
            origin = origin,
            destinations = destinations,
            simplified = true,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = GalrotixTheme.paddings.padding16)
        )

        // The caller's buttonContent is rendered as the single action of the action bar.
        GalrotixActionBar(
            galrotixActionBarConfig = ActionBarConfig.SingleAction(
                false,
                action = {
                    buttonContent()
                }
            )
        )
    }
}
