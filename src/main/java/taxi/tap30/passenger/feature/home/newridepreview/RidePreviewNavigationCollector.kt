/*
 * Collects navigation steps and updates the ride preview's bottom area for each one on the UI
 * dispatcher. Preview steps refresh the prebook button and show loading, error or content by the
 * torvaVex state. Other steps hide the prebook button. Every step is then applied.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.view.View
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import navigation.RidePreviewNavigationStep
import map.state.Failed
import taxi.tap30.common.models.InProgress
import taxi.tap30.passenger.feature.home.newridepreview.model.RidePreviewException

internal suspend fun RidePreviewScreen.collectRidePreviewNavigationSteps() {
  // collectLatest cancels work on an older step when a newer one arrives, so only the latest step
  // finishes updating views.
  ridePreviewNavigationViewModel().ridePreviewNavigationStepFlow.collectLatest { step ->
    withContext(coroutineContexts.uiDispatcher()) {
      if (isRidePreviewStep(step)) {
        updatePrebookButton()
        val torvaVex = ridePreviewViewModel().torvaVex.value
        // A Failed state's throwable is cast to RidePreviewException. Any state other than
        // InProgress or Failed, including null, shows content.
        when (torvaVex) {
          is InProgress -> showRidePreviewLoading()
          is Failed -> showRidePreviewError(torvaVex.throwble as RidePreviewException)
          else -> showRidePreviewContent()
        }
      } else {
        viewBinding().torvaVexPrebookButton.visibility = View.GONE
      }
      applyNavigationStep(step)
      // HiddenBottomLayout is the only step that hides the bottom layout. Any other step makes it
      // visible again.
      viewBinding().torvaVexBottomLayout.visibility =
        if (step == RidePreviewNavigationStep.HiddenBottomLayout) View.GONE else View.VISIBLE
    }
  }
}
