package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.fragment.findNavController
import map.state.Loaded
import previewsetting.RidePreviewSetting
import torvavex.viewmodel.TorvaVexViewModel
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs
import uikit.state

/**
 * Builds the ride preview settings row from the ride preview view model state.
 */
internal class TorvaVexSettingContent(
    private val screen: TorvaVexScreen,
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
            // Expects the view model to emit TorvaVexViewModel.State; any other type throws
            // ClassCastException here.
            val torvaVexSettingState = viewState.value as TorvaVexViewModel.State
            // Only a Loaded ride preview counts; Loading and Failed both give false.
            val isLoaded = torvaVexSettingState.torvaVex is Loaded

            composer.startReplaceGroup(-23494516)
            // The navigation lambda is rebuilt only when the screen instance changes, keeping the
            // callback stable for RidePreviewSetting.
            val changedInstance = composer.changedInstance(screen)
            var remembered = composer.rememberedValue()
            if (changedInstance || remembered === Composer.Empty) {
                // Opens the discount list with TorvaVex as its source.
                remembered = {
                    screen.findNavController()
                        .navigate(TorvaVexScreenDirections.openDiscountListScreen(DiscountSourceArgs.TorvaVex))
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
                torvaVexSettingState.torvaVexSettingBadge,
                composer,
                384
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
