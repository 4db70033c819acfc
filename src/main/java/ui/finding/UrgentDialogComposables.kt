/*
 * Builds the urgent-ride confirmation dialog as a navigation destination and shows it as a bottom
 * sheet. The route reads the oldPrice and newPrice Long arguments, resolves UrgentRideViewModel
 * through Koin and observes its dorreVan LiveData. It then passes plain values and callbacks to
 * the stateless UrgentDialog, which shows a price comparison row built from PreviousAndNewPrice
 * and PreviousPrice. Confirming sets a local isUrgent flag that shows the button as Loading, then
 * calls the view model and the logging callback. The observed result either closes the dialog or
 * clears the flag. Cancel and dismiss both go through onCancelClick.
 */
package ui.finding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.designsystem.extension.mergeSemantics
import app.designsystem.extension.resetSemantics
import org.koin.compose.currentKoinScope
import app.navigation14.Route2
import app.theme2.GalrotixTheme as AppTheme2
import app.theme2.PassengerPreviewTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.fullWidthDialog
import compose.extension.localized
import compose.extension.removeNumberSeparators
import components.price.GalrotixPrice
import components.price.PriceSize
import components.price.PriceType
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import ui.snackbar.localToast
import app.purchase.PurchaseError
import app.purchase.PurchaseSuccess
import urgentride.UrgentRideViewModel

/**
 * Lays out the new price, an arrow icon and the struck-through old price in one centred row with
 * padding16 gaps. A null price becomes an empty string through orEmpty, so the row is only
 * meaningful when both prices are non-null, which UrgentDialog checks before showing it.
 */
@Composable
fun PreviousAndNewPrice(
    oldPrice: Long?,
    newPrice: Long?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme2.paddings.padding16,
                vertical = AppTheme2.paddings.padding16,
            ),
        horizontalArrangement = Arrangement.spacedBy(
            AppTheme2.paddings.padding16,
            Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both prices use the rial string as their currency. The new price uses the regular price
        // component, while the old one goes through PreviousPrice so it is greyed out and struck
        // through.
        GalrotixPrice(
            price = newPrice?.localized(true).orEmpty(),
            currency = stringResource(id = R.string.common_rial),
            size = PriceSize.Medium,
        )
        Image(
            imageVector = AppTheme2.icons.outlined.arrowBack,
            modifier = Modifier.size(24.dp),
            contentDescription = stringResource(R.string.common_right_left),
        )
        PreviousPrice(
            price = oldPrice?.localized(true).orEmpty(),
            currency = stringResource(R.string.common_rial),
            size = PriceSize.Medium,
        )
    }
}

/**
 * Renders a price in the disabled content colour with a one-dp line over it. The Box width is
 * IntrinsicSize.Min, so the fillMaxWidth line matches the width of the price-and-currency row
 * instead of stretching to the parent's width.
 */
@Composable
fun PreviousPrice(
    price: String,
    currency: String,
    size: PriceSize,
    type: PriceType = PriceType.Default(),
    modifier: Modifier = Modifier,
    testTag: String? = "PRICE",
) {
    // mergeSemantics lets the price and currency texts be read together as one accessibility node.
    Box(
        modifier = modifier
            .mergeSemantics()
            .width(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The price string is localized, then inserted into the format resource chosen by
            // type.priceResource. The test tag is added only when testTag is non-null.
            // resetSemantics receives the raw price with number separators removed rather than the
            // formatted text.
            Text(
                text = price.localized().let { stringResource(type.priceResource, it) },
                modifier = Modifier
                    .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
                    .resetSemantics(price.removeNumberSeparators()),
                color = AppTheme2.colors.content.disable,
                style = size.digitsTextStyle,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = currency,
                color = AppTheme2.colors.content.disable,
                style = size.currencyTextStyle,
            )
        }
        // Strike-through line drawn across the old price
        Spacer(
            modifier = Modifier
                .align(Alignment.Center)
                .height(1.dp)
                .fillMaxWidth()
                .background(AppTheme2.colors.content.disable)
        )
    }
}

/**
 * A stateless sheet: every value comes in as a parameter and every action goes out through a
 * callback. isNotEnable only controls whether the confirm button shows Loading. Dismissing the
 * sheet is treated the same as tapping cancel.
 */
@Composable
fun UrgentDialog(
    oldPrice: Long?,
    newPrice: Long?,
    isNotEnable: Boolean,
    changeIsUrgentButtonState: (Boolean) -> Unit,
    onCancelClick: () -> Unit,
    onIncreasePriceClick: () -> Unit,
) {
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Spot(
            backgroundSize = 64.dp,
            icon = AppTheme2.icons.filled.thunder,
            iconSize = 18.dp,
            tint = AppTheme2.colors.content.primary,
            backgroundColor = AppTheme2.colors.surface.tertiary,
            contentDescription = stringResource(R.string.common_band),
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = stringResource(R.string.common_band),
            description = stringResource(R.string.finding_band_urgent_description),
        ),
        content = if (bothPricesArePresent(oldPrice, newPrice)) {
            {
                // Shown only when bothPricesArePresent returns true. Otherwise content is null and
                // the sheet has just the image, text and buttons. For example, oldPrice 50000 with
                // newPrice null gives no price row.
                PreviousAndNewPrice(
                    oldPrice = oldPrice,
                    newPrice = newPrice,
                )
            }
        } else null,
        actionBar = ActionBarConfig.TwoActionHorizontal(
            hasDivider = false,
            firstAction = {
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.common_cancellation),
                    ),
                    modifier = Modifier.fillMaxWidth(1f),
                    onClick = onCancelClick,
                )
            },
            secondAction = {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.finding_band_urgent_confirm),
                    ),
                    modifier = Modifier.fillMaxWidth(1f),
                    state = if (isNotEnable) {
                        // Loading while isNotEnable is true. The caller sets this flag through
                        // changeIsUrgentButtonState at the start of the confirm click.
                        ButtonState.Loading
                    } else {
                        ButtonState.Enabled
                    },
                    onClick = remember(changeIsUrgentButtonState, onIncreasePriceClick) {
                        {
                            // The flag is set to true before the price increase is triggered, so
                            // the loading state is already requested when the caller's action
                            // runs. Keying remember on both callbacks keeps the same click lambda
                            // while they are unchanged.
                            changeIsUrgentButtonState.invoke(true)
                            onIncreasePriceClick.invoke()
                        }
                    },
                )
            },
        ),
        onDismiss = onCancelClick,
    )
}

/**
 * Passes null for both prices, so the preview shows no price row and an enabled confirm button.
 */
@Composable
fun UrgentDialogPreview() {
    PassengerPreviewTheme {
        UrgentDialog(
            oldPrice = null,
            newPrice = null,
            isNotEnable = false,
            changeIsUrgentButtonState = {},
            onCancelClick = {},
            onIncreasePriceClick = {},
        )
    }
}

/**
 * Determines whether the old price should be shown based on the availability of both old and new prices.
 *
 * @param oldPrice The old price value (nullable) to check.
 * @param newPrice The new price value (nullable) to check.
 * @return `true` if both prices are non-null; otherwise `false`.
 */
private fun bothPricesArePresent(oldPrice: Long?, newPrice: Long?): Boolean {
    return oldPrice != null && newPrice != null
}

private fun NavArgumentBuilder.configureOldPriceArgument() {
    // Navigation does not allow Long arguments to be nullable, and no default value is set here.
    type = NavType.LongType
}

private fun NavArgumentBuilder.configureNewPriceArgument() {
    type = NavType.LongType
}

/**
 * Configures the "Urgent Ride" dialog navigation route.
 *
 * This function defines the route for the "Urgent Ride" dialog, which appears as a full-width dialog.
 * The dialog allows the user to confirm or cancel an urgent ride. It handles the necessary arguments,
 * such as old and new prices, and delegates the actual UI rendering to the `UrgentDialog` composable.
 *
 * @param onCancelClick A callback function to handle the event when the cancel button is clicked.
 * @param logUrgentAccept A callback invoked when the user accepts an urgent ride.
 */
fun NavGraphBuilder.urgentDialog(
    onCancelClick: () -> Unit,
    logUrgentAccept: () -> Unit,
) {
    // Registers the route with two Long arguments. Their names must match the keys that are read
    // later from backStackEntry.arguments.
    fullWidthDialog(
        route = Route2.UrgentRoute.navigationName(),
        arguments = listOf(
            navArgument("oldPrice", NavArgumentBuilder::configureOldPriceArgument),
            navArgument("newPrice", NavArgumentBuilder::configureNewPriceArgument),
        )
    ) { backStackEntry ->
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = defaultExtras(viewModelStoreOwner)
        val koinScope = currentKoinScope()
        // Resolved through the current Koin scope and kept in the owner's viewModelStore, so
        // recompositions reuse the same instance for that owner.
        val viewModel: UrgentRideViewModel = resolveViewModel(
            UrgentRideViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            extras,
            null,
            koinScope,
            null,
        )
        // Null until the LiveData holds a value. A null value falls into the else branch of the
        // effect below and changes nothing.
        val dorreVan by viewModel.dorreVan.observeAsState()

        // These are null only when the arguments bundle itself is null. If a bundle is present but
        // a key is missing, getLong returns 0, which still counts as a present price and shows the
        // price row.
        val oldPrice = backStackEntry.arguments?.getLong("oldPrice")
        val newPrice = backStackEntry.arguments?.getLong("newPrice")

        val toast = localToast.current
        // A local loading flag. It starts false, the confirm click sets it to true, and
        // PurchaseError sets it back to false. It is remembered only across recompositions of this
        // destination.
        var isUrgent by remember { mutableStateOf(false) }

        // This runs again each time dorreVan emits a new value. Success closes the dialog
        // through onCancelClick. Error clears isUrgent so the confirm button leaves Loading and
        // can be tapped again. Other states leave the button as it is.
        LaunchedEffect(dorreVan) {
            when (val ride = dorreVan) {
                is PurchaseSuccess -> onCancelClick()
                is PurchaseError -> {
                    isUrgent = false
                    // The error's message is placed into the text of an error toast shown through
                    // the local toast holder.
                    toast.value.error("${ride.error.message}")
                }

                else -> {
                    // Do Nothing
                }
            }
        }

        // Remembered without keys, so the same setter lambda is passed on every recomposition.
        // This keeps the keyed remember inside UrgentDialog from building a new click handler.
        val changeIsUrgentButtonState = remember<(Boolean) -> Unit> { { isUrgent = it } }
        val forwardEvent = remember(viewModel, logUrgentAccept) {
            {
                // Calls the view model first and then logs the accept. The LaunchedEffect above
                // reacts to whatever dorreVan emits afterwards.
                viewModel.dorreVan()
                logUrgentAccept.invoke()
            }
        }

        // Tapping confirm first sets isUrgent, so the button shows Loading, and then runs
        // forwardEvent. A later PurchaseError makes the button tappable again, and PurchaseSuccess
        // closes the dialog through onCancelClick.
        UrgentDialog(
            oldPrice = oldPrice,
            newPrice = newPrice,
            isNotEnable = isUrgent,
            changeIsUrgentButtonState = changeIsUrgentButtonState,
            onCancelClick = onCancelClick,
            onIncreasePriceClick = forwardEvent,
        )
    }
}
