package taxi.tap30.passenger.feature.home.newridepreview

import android.view.View
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import navigation.TorvaVexNavigationStep
import map.state.Failed
import taxi.tap30.common.models.InProgress
import taxi.tap30.passenger.feature.home.newridepreview.model.RidePreviewException

internal suspend fun TorvaVexScreen.collectTorvaVexNavigationSteps() {
  // collectLatest cancels work on an older step when a newer one arrives, so only the latest step
  // finishes updating views.
  torvaVexNavigationViewModel().torvaVexNavigationStepFlow.collectLatest { step ->
    withContext(coroutineContexts.uiDispatcher()) {
      if (isTorvaVexStep(step)) {
        updatePrebookButton()
        val torvaVex = torvaVexViewModel().torvaVex.value
        when (torvaVex) {
          is InProgress -> showTorvaVexLoading()
          is Failed -> showTorvaVexError(torvaVex.throwble as RidePreviewException)
          else -> showTorvaVexContent()
        }
      } else {
        viewBinding().torvaVexPrebookButton.visibility = View.GONE
      }
      applyNavigationStep(step)
      viewBinding().torvaVexBottomLayout.visibility =
        if (step == TorvaVexNavigationStep.HiddenBottomLayout) View.GONE else View.VISIBLE
    }
  }
}
