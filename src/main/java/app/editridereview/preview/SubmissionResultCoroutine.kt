package app.editridereview.preview

import app.resource.Failure
import app.resource.Resource
import app.resource.Success
import ui.snackbar.ToastController

/**
 * Reacts to the outcome of accepting or rejecting a ride-parameter change: a success closes the
 * dialog, a failure shows its message as an error toast and returns the submission to Idle so the
 * rider can try again. Idle and Loading change nothing.
 */
internal fun submissionResultCoroutine(
    submissionResponse: Resource<Unit>,
    onDismiss: () -> Boolean,
    viewModel: ChangeRideParametersViewModel2,
    toast: ToastController,
) {
    when (submissionResponse) {
        is Success -> onDismiss()
        is Failure -> {
            toast.error(submissionResponse)
            viewModel.onErrorConsumed()
        }
        else -> Unit
    }
}
