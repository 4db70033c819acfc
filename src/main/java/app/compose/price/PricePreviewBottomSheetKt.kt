/*
 * Renders a bottom sheet that previews a ride's edited price and lets the user confirm it. The
 * caller supplies the price and the submission state as resources and gets callbacks for confirm,
 * dismiss and disposal. A keyed effect reacts to each new submission state: success dismisses the
 * sheet and failure raises an error toast. The layout stacks a header, a description row, a
 * scrollable route list and an action bar. The action bar holds the price row and a confirm button
 * whose state comes from both resources.
 */
package app.compose.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.designsystem.row.GalrotixInfoRow
import app.designsystem.row.InfoRowTrailingContent
import compose.extension.mapToLoadable
import components.heading.GalrotixHeadingRow
import components.heading.HeadingRowConfig
import components.heading.LayoutMode
import components.heading.ModelMarker
import components.price.PriceSize
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import designsystem.textframe.TextFrameContent
import kotlinx.collections.immutable.ImmutableList
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import route.Route
import route.RouteConfig
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.Currency
import ui.snackbar.localToast as LocalToast

// Bottom sheet previewing the edited ride's price: header, routes, price row and submit button.
// Dismisses on successful submission and shows a toast when submission fails.
@Composable
fun PricePreviewBottomSheet(
    routes: ImmutableList<RouteConfig>,
    price: Resource<Long>,
    submissionState: Resource<Unit>,
    currency: Currency,
    onSubmitClicked: () -> Unit,
    onDisposed: () -> Unit,
    onDismissClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val snackbar = LocalToast.current

    // Keyed on submissionState, so the effect restarts only when a new state arrives. A Loading
    // state matches neither branch and does nothing.
    LaunchedEffect(submissionState) {
        if (submissionState is Success) {
            // A successful submission reuses the dismiss callback, so the header's close button
            // and a finished submit leave the sheet the same way.
            onDismissClicked()
        } else if (submissionState is Failure) {
            // The whole Failure resource is handed to the toast's error call.
            snackbar.value.error(submissionState)
        }
    }

    // The Unit key means this is set up once per entry into composition, so onDisposed fires only
    // when the sheet leaves composition, not on recomposition.
    DisposableEffect(Unit) {
        onDispose { onDisposed() }
    }

    // IntrinsicSize.Max sizes the column from its children's intrinsic heights, and the route
    // list's weight then takes whatever height remains.
    Column(
        modifier = modifier.height(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GalrotixSheetHeader(
            config = GalrotixSheetHeaderConfig(title = stringResource(id = R.string.change_price), false),
            onDismissButtonClicked = onDismissClicked
        )
        GalrotixHeadingRow(
            config = HeadingRowConfig(
                description = stringResource(id = R.string.edit_price_description),
                trailing = ModelMarker.SecondaryModel,
                LayoutMode.Compact
            )
        )

        // Because the route list has weight 1f plus its own scroll state, a long list scrolls
        // inside the sheet while the header and action bar stay fixed.
        Route(
            routes,
            null,
            modifier = Modifier
                .weight(weight = 1f)
                .verticalScroll(
                    state = rememberScrollState()
                )
        )

        // The price row shows the same price resource, converted by mapToLoadable, so it stays in
        // step with the button state below.
        GalrotixActionBar(
            galrotixActionBarConfig = ActionBarConfig
                .SingleAction(
                    hasDivider = true,
                    extra = {
                        GalrotixInfoRow(
                            trailingContent = InfoRowTrailingContent
                                .LoadablePrice(
                                    priceSize = PriceSize.Medium,
                                    price = price.mapToLoadable(),
                                    currency = currency.value
                                ),
                            textFrameContent = TextFrameContent.JustTitle(title = stringResource(R.string.ride_price)),
                            modifier = Modifier.testTag(tag = "IN_RIDE_EDIT_RIDE_PRICE")
                        )
                    },
                    action = {
                        GalrotixButton(
                            type = ButtonType.Primary,
                            size = ImageSize.Large,
                            content = ButtonContent.Pill(title = stringResource(R.string.confirm)),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onSubmitClicked,
                            state = price.let {
                                // For example, a price still loading gives Disabled. A loaded
                                // price with a submission in flight gives Loading. A loaded price
                                // with a succeeded or failed submission gives Enabled, which lets
                                // the user retry after a failure.
                                when (it) {
                                    is Loading, is Failure -> ButtonState.Disabled
                                    else -> if (submissionState is Loading) {
                                        // The button shows progress for as long as the submission
                                        // is in flight.
                                        ButtonState.Loading
                                    } else {
                                        ButtonState.Enabled
                                    }
                                }
                            }
                        )
                    }
                )
        )
    }
}
