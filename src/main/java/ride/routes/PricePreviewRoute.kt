/*
 * Registers the bottom sheet that previews the price for the ride's origin and destinations under
 * review before changes are submitted. buildOriginDestinations turns the stops into RouteConfig
 * rows, while price and submission state come from the passed State. Price preview errors are
 * shown as error toasts. Submitting and clearing changes both go back to EditRideReviewViewModel,
 * and clearing is tied to the sheet's onDisposed.
 */
package ride.routes

import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.compose.price.PricePreviewBottomSheet
import app.ride.ui3.InRideDestination
import compose.extension.LaunchOnce
import compose.extension.state
import route.RouteLabel
import route.RouteConfig
import route.RowType
import route.RouteMarker
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.Currency
import ui.editdestination.EditRideReviewViewModel
import ui.snackbar.localToast as LocalToast

// The first entry starts the route; the last one and every stop in between end a leg.
internal fun buildOriginDestinations(originDestinations: List<String>): ImmutableList<RouteConfig> {
    // For a list such as [A, B, C], A gets the tertiary marker as the origin, B gets the primary
    // marker and C gets the secondary marker, and B and C are both address rows. An empty list
    // yields an empty list.
    return persistentListOf(*originDestinations.mapIndexed { index, label ->
        when (index) {
            // Checked before lastIndex, so a single entry becomes an origin row and not a last
            // stop.
            0 -> RouteConfig(
                RouteMarker.TertiaryRouteMarker,
                RouteLabel.Text(label),
                null,
                RowType.Origin
            )

            originDestinations.lastIndex -> RouteConfig(
                RouteMarker.SecondaryRouteMarker,
                RouteLabel.Text(label),
                null,
                RowType.Address
            )

            else -> RouteConfig(
                RouteMarker.PrimaryRouteMarker,
                RouteLabel.Text(label),
                null,
                RowType.Address
            )
        }
    }.toTypedArray())
}

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.pricePreviewRoute(
    editRideReviewViewModel: EditRideReviewViewModel,
    editRideReviewState: State<EditRideReviewViewModel.State>,
    onDismissClicked: () -> Unit
) {
    bottomSheet(route = InRideDestination.PreviewPriceDestination.navigationName()) {
        val toast = LocalToast.current
        LaunchOnce {
            // Each emitted error is passed to the toast read from LocalToast for this composition.
            editRideReviewViewModel.currentState.pricePreviewError.collect {
                toast.value.error(it)
            }
        }

        val originDestinations = editRideReviewViewModel.state().value.originDestinations
        // Keyed on the list, so the rows are rebuilt only when the stops change and not on every
        // recomposition.
        val originDestinationConfigs = remember(originDestinations) {
            buildOriginDestinations(originDestinations)
        }
        // The price label uses the toman string resource as its currency.
        PricePreviewBottomSheet(
            routes = originDestinationConfigs,
            price = editRideReviewState.value.price,
            submissionState = editRideReviewState.value.submissionState,
            currency = Currency(stringResource(R.string.toman)),
            onSubmitClicked = {
                editRideReviewViewModel.submitChanges()
            },
            onDisposed = {
                editRideReviewViewModel.clearChanges()
            },
            onDismissClicked = onDismissClicked
        )
    }
}
