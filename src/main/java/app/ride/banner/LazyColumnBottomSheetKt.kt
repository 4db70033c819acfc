/*
 * Renders the in-ride bottom sheet as a full-size scrolling list whose rows come from the state of
 * an InRideBottomSheetViewModel. If rideState is not passed in, its default resolves that view
 * model through Koin for the current ViewModelStoreOwner and reads its current state. On entering
 * composition the code ends the open-in-ride telemetry moment. Every row is drawn by ListContent,
 * which receives the whole state and the same set of click callbacks.
 */
package app.ride.banner

import org.koin.compose.currentKoinScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import compose.extension.LaunchOnce
import compose.extension.state
import app.designsystem.extension.applyBottomSheetShadow
import app.bottomsheet.guide.InRideBottomSheetViewModel
import app.bottomsheet.guide.InRideItem
import route.RouteConfig
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import app.theme2.GalrotixTheme
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun LazyColumnBottomSheet(
 onSafetyGuideClicked: () -> Unit,
 onShareRideClicked: () -> Unit,
 onAutoShareRideClicked: () -> Unit,
 bottomSheetExpansionFraction: () -> Float,
 onDriverCallClicked: () -> Unit,
 onDriverChatClicked: () -> Unit,
 onDriverPictureClicked: () -> Unit,
 onPaymentClicked: () -> Unit,
 onRouteClicked: (Int, RouteConfig) -> Unit,
 onAddWaitingTimeClicked: () -> Unit,
 onCancelRideClicked: () -> Unit,
 onPayBNPLDebtClick: () -> Unit,
 onTipClicked: () -> Unit,
 onVoucherClicked: () -> Unit,
 onFeedbackShown: () -> Unit,
 onChatWithSecurityClick: () -> Unit,
 // Resolves the view model from Koin in the current ViewModelStoreOwner and reads its state
 rideState: InRideBottomSheetViewModel.State = run {
  // Throws IllegalStateException when no owner is provided, but only if the caller omits
  // rideState, because a default argument is evaluated only when used.
  val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
   "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
  }
  val extras = defaultExtras(viewModelStoreOwner)
  val scope = currentKoinScope()
  // Resolving against the owner's viewModelStore returns the same instance on each recomposition
  // for as long as that store keeps it.
  resolveViewModel(
   InRideBottomSheetViewModel::class,
   viewModelStoreOwner.viewModelStore,
   null,
   extras,
   null,
   scope,
   null,
  )
 }.state().value,
) {
 // Ends the telemetry moment for opening the in-ride screen.
 LaunchOnce {
  EmbraceMomentTracker.endEvent(
   embraceMoment = EmbraceMoment.OpenInRideScreenMoment,
  )
 }
 // Modifier order matters here: the shadow comes before the background, which fills the
 // top-rounded shape.
 LazyColumn(
  modifier = Modifier.fillMaxWidth()
   .fillMaxHeight()
   .applyBottomSheetShadow()
   .background(GalrotixTheme.colors.surface.primary, GalrotixTheme.shapes.topRound16),
 ) {
  // Stable keys let LazyColumn keep each row's state when the list changes, while a divider whose
  // index shifts gets a new key.
  itemsIndexed(
   items = rideState.itemsList,
   // Dividers are keyed by their position, other items by their own key
   key = { index, item ->
    if (item is InRideItem.DividerItem) index.toString()
    else item.key
   },
  ) { _, item ->
   ListContent(
    inRideItemUiModel = item,
    state = rideState,
    onSafetyGuideClicked = onSafetyGuideClicked,
    onAutoShareRideClicked = onAutoShareRideClicked,
    onChatWithSecurityClick = onChatWithSecurityClick,
    onShareRideClicked = onShareRideClicked,
    bottomSheetExpansionFraction = bottomSheetExpansionFraction,
    onDriverCallClicked = onDriverCallClicked,
    onDriverChatClicked = onDriverChatClicked,
    onDriverPictureClicked = onDriverPictureClicked,
    onPaymentClicked = onPaymentClicked,
    onRouteClicked = onRouteClicked,
    onAddWaitingTimeClicked = onAddWaitingTimeClicked,
    onCancelRideClicked = onCancelRideClicked,
    onTipClicked = onTipClicked,
    onPayBNPLDebtClick = onPayBNPLDebtClick,
    onVoucherClicked = onVoucherClicked,
    onFeedbackShown = onFeedbackShown,
   )
  }
 }
}
