package ridehistory.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.designsystem.extension.localized
import app.navigation.route.RouteDefaults
import app.theme2.GalrotixTheme as AppTheme2
import route.RouteLabel
import route.Route
import route.RouteConfig
import route.RowType
import route.RouteMarker
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.ridehistory.R

/**
 * Draws a past ride's route: the origin row, then either every destination or a shortened list
 * when simplified is true, tinted with the theme's brand surface color.
 */
@Composable
fun RideRouteDetails(
    origin: Place,
    destinations: ImmutableList<Place>,
    simplified: Boolean,
    modifier: Modifier = Modifier
) {
    Route(
        data = getRouteConfigs(origin, destinations, simplified),
        null,
        modifier = modifier,
        colors = getRouteColors()
    )
}

@Composable
fun getRouteConfigs(
    origin: Place,
    destinations: ImmutableList<Place>,
    simplified: Boolean,
): ImmutableList<RouteConfig> = getDestinationConfigs(destinations, simplified).let {
    // The origin always comes first, with the tertiary marker and the Origin row type, so the
    // result has one more row than the destination configs spread after it.
    persistentListOf<RouteConfig>(
        RouteConfig(
            routeMarker = RouteMarker.TertiaryRouteMarker,
            label = RouteLabel.Text(origin.shortAddress.localized()),
            null,
            rowType = RowType.Origin
        ),
        *it.toTypedArray()
    )
}

/**
 * Keeps the route's default colors and replaces only the brand color.
 */
@Composable
fun getRouteColors() = RouteDefaults.defaultColors().copy(
    brand = AppTheme2.colors.surface.brand,
)

@Composable
fun getDestinationConfigs(
    destinations: ImmutableList<Place>,
    simplified: Boolean
): ImmutableList<RouteConfig> = when (simplified) {
    // The let copies whichever branch's result into a new persistent list.
    true -> getSimplifiedDestinations(destinations)
    else -> getFullDestinations(destinations)
}.let { persistentListOf(*it.toTypedArray()) }

@Composable
fun getFullDestinations(
    destinations: ImmutableList<Place>,
): ImmutableList<RouteConfig> = destinations.mapIndexed { index, place ->
    RouteConfig(
        routeMarker = when (index == destinations.lastIndex) {
            // Only the last destination gets the secondary marker: three destinations give
            // primary, primary, secondary, and an empty list gives no rows.
            true -> RouteMarker.SecondaryRouteMarker
            else -> RouteMarker.PrimaryRouteMarker
        },
        label = RouteLabel.Text(place.shortAddress.localized()),
        null,
        rowType = RowType.Address
    )
}.let { persistentListOf(*it.toTypedArray()) }

@Composable
fun getSimplifiedDestinations(
    destinations: ImmutableList<Place>,
): ImmutableList<RouteConfig> = destinations
    .take(2)
    .mapIndexed { index, place ->
        RouteConfig(
            routeMarker = when (index == destinations.lastIndex) {
                // The index is compared with the full list's last index, not the two taken, so
                // with five destinations both shown rows stay primary and the secondary marker
                // goes to the summary row.
                true -> RouteMarker.SecondaryRouteMarker
                else -> RouteMarker.PrimaryRouteMarker
            },
            label = RouteLabel.Text(place.shortAddress.localized()),
            null,
            rowType = RowType.Address
        )
    }.plus(
        element = destinations
            .takeIf { it.size > 2 }
            ?.let {
                // Built only for more than two destinations, labelled with the count left out,
                // e.g. 5 - 2 = 3; otherwise plus appends null, which filterNotNull drops.
                RouteConfig(
                    routeMarker = RouteMarker.SecondaryRouteMarker,
                    label = RouteLabel.Text(
                        stringResource(
                            R.string.other_destinations_label,
                            destinations.size - 2
                        ).localized()
                    ),
                    null,
                    rowType = RowType.Address
                )
            }
    ).filterNotNull().let { persistentListOf(*it.toTypedArray()) }
