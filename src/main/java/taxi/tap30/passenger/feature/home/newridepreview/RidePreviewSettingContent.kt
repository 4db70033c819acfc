package taxi.tap30.passenger.feature.home.newridepreview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ridepreviewscreen.RidePreviewSetting
import map.state.Loaded
import compose.extension.state

internal class RidePreviewSettingContent(
  private val screen: RidePreviewScreen,
  private val onClick: Function0<Unit>,
) : Function2<Composer, Int, Unit> {

  override fun invoke(composer: Composer, changed: Int) {
    // Runs the content unless nothing changed and the composer may skip it
    if ((changed and 0xb) != 0x2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(511818036, changed, -1, "taxi.tap30.passenger.feature.home.newridepreview.TorvaVexScreen.onViewCreated.<anonymous>.<anonymous> (TorvaVexScreen.kt:266)")
      }
      // The cast requires the state to be RidePreviewViewModel.State; any other type throws
      // ClassCastException.
      val state = screen.ridePreviewViewModel().state(composer, 8).value as RidePreviewViewModel.State
      RidePreviewSetting(
        state.torvaVex is Loaded,
        RidePreviewSettingDismissCallback(screen),
        false,
        onClick,
        state.ridePreviewSettingBadge,
        composer,
        384,
      )
      // Ends the trace only when one is running, pairing it with the start above.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
