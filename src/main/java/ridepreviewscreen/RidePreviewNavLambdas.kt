package ridepreviewscreen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.datetime.PrebookDatePickerWheelBottomSheet
import app.datetime.PrebookDatePickerBottomSheetViewModel as PrebookDatePickerWheelViewModel
import app.theme2.LocalNavigation
import compose.extension.state
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import ride.preview.guide.RidePreviewGuideDialogComposable
import ridepreview.incentive.PriceLockGuideDialog
import ridepreview.incentive.SurpriseElementClaimedDialog
import ridepreview.incentive.SurpriseElementMoreInfoDialog

/**
 * Each destination is typed as a composable ColumnScope lambda taking the back stack entry, and
 * only forwards to the matching object's Content.
 */
object RidePreviewNavLambdas {

    val surpriseElementClaimedLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            with(SurpriseElementClaimedLambda) { Content(backStackEntry) }
        }

    val moreInfoDialogLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            with(MoreInfoDialogLambda) { Content(backStackEntry) }
        }

    val priceLockGuideDialogLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            with(PriceLockGuideDialogLambda) { Content(backStackEntry) }
        }

    val ridePreviewGuideDialogLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            with(RidePreviewGuideDialogLambda) { Content(backStackEntry) }
        }

    val prebookDatePickerLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            with(PrebookDatePickerLambda) { Content(backStackEntry) }
        }

    object SurpriseElementClaimedLambda {
        @Composable
        fun ColumnScope.Content(backStackEntry: NavBackStackEntry) {
            SurpriseElementClaimedDialog()
        }
    }

    object MoreInfoDialogLambda {
        @Composable
        fun ColumnScope.Content(backStackEntry: NavBackStackEntry) {
            SurpriseElementMoreInfoDialog()
        }
    }

    object PriceLockGuideDialogLambda {
        @Composable
        fun ColumnScope.Content(backStackEntry: NavBackStackEntry) {
            PriceLockGuideDialog()
        }
    }

    object RidePreviewGuideDialogLambda {
        @Composable
        fun ColumnScope.Content(backStackEntry: NavBackStackEntry) {
            // A missing "serviceKey" argument pops this destination instead of showing the guide,
            // since the dialog cannot render without a key.
            val serviceKey = backStackEntry.arguments?.getString("serviceKey")
            if (serviceKey == null) {
                LocalNavigation.current.popBackStack()
            } else {
                RidePreviewGuideDialogComposable(serviceKey = serviceKey)
            }
        }
    }

    object PrebookDatePickerLambda {
        @Composable
        fun ColumnScope.Content(backStackEntry: NavBackStackEntry) {
            val owner = LocalViewModelStoreOwner.current
            // This destination must be composed under a ViewModelStoreOwner; otherwise composition
            // fails with this error.
            owner ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Resolved through Koin against the owner's store, so the view model lasts as long as
            // that owner rather than this composition.
            val vm: PrebookDatePickerWheelViewModel = resolveViewModel(
                PrebookDatePickerWheelViewModel::class,
                owner.viewModelStore,
                null,
                defaultExtras(owner),
                null,
                currentKoinScope(),
                null,
            )

            val state = vm.state().value
            val navigation = LocalNavigation.current
            // Nothing is rendered until the state carries a picker model.
            state.prebookDatePickerWheelUiModel?.let {
                PrebookDatePickerWheelBottomSheet(
                    data = it,
                    selectedDate = vm.getPrebookSelectedDate(),
                    onConfirmClick = { selectedDate ->
                        vm.onConfirmClick(selectedDate)
                        navigation.popBackStack()
                    }
                )
            }
        }
    }
}
