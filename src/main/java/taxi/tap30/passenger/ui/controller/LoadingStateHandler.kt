/*
 * Applies a ResultState to the cancel button: a loading result calls showLoading, any other result
 * resets the button, and a failure then shows an error through the screen.
 */
package taxi.tap30.passenger.ui.controller

import databinding.FindingDriverBinding
import errors.CancelNotAllowedException
import loadable.LoadingResult
import loadable.ResultState
import taxi.tap30.passenger.R

class LoadingStateHandler(
    private val binding: FindingDriverBinding,
    private val screen: FindingDriverScreen,
) {
    operator fun invoke(result: ResultState<Unit>) {
        if (result is LoadingResult)
            binding.cancelBtn.showLoading()
        else
            screen.resetCancelButton(binding)

        // This runs after the reset, so errors appear on a reset button. CancelNotAllowedException
        // gets a fixed string, and any other exception shows its message only when one is present.
        result.onFailed { e, msg ->
            if (e is CancelNotAllowedException)
                screen.showCancelError(binding, screen.getString(R.string.cannot_cancel_finding_driver))
            else if (msg != null)
                screen.showCancelError(binding, msg)
        }
    }
}
