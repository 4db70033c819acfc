package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.fragment.findNavController
import map.state.Loaded
import previewsetting.RidePreviewSetting
import ridepreview.viewmodel.RidePreviewViewModel
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs
import uikit.state

/**
 * Builds the ride preview settings row from the ride preview view model state.
 */
internal class RidePreviewSettingContent(
    private val screen: RidePreviewScreen,
    private val onClick: Function0<Unit>
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        index: Int
    ) {
        if ((index and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1594417759,
                    index,
                    -1,
                    "taxi.tap30.passenger.feature.home.newridepreview.ui.screen.TorvaVexScreen.onViewCreated.<anonymous>.<anonymous> (TorvaVexScreen.kt:282)"
                )
            }
            val viewState =
                state(screen.viewModel, composer, 0)
            // Expects the view model to emit RidePreviewViewModel.State; any other type throws
            // ClassCastException here.
            val ridePreviewSettingState = viewState.value as RidePreviewViewModel.State
            // Only a Loaded ride preview counts; Loading and Failed both give false.
            val isLoaded = ridePreviewSettingState.torvaVex is Loaded

            composer.startReplaceGroup(-23494516)
            // The navigation lambda is rebuilt only when the screen instance changes, keeping the
            // callback stable for RidePreviewSetting.
            val changedInstance = composer.changedInstance(screen)
            var remembered = composer.rememberedValue()
            if (changedInstance || remembered === Composer.Empty) {
                // Opens the discount list with RidePreview as its source.
                remembered = {
                    screen.findNavController()
                        .navigate(RidePreviewScreenDirections.openDiscountListScreen(DiscountSourceArgs.TorvaVex))
                }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onDiscountListClick = remembered as () -> Unit
            composer.endReplaceGroup()

            RidePreviewSetting(
                isLoaded,
                onDiscountListClick,
                false,
                onClick,
                ridePreviewSettingState.ridePreviewSettingBadge,
                composer,
                384
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
