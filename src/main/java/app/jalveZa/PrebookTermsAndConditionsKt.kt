/*
 * Gets the view model state and renders the prebook terms with a submit action. It also reacts to
 * the result of the prebook request. A failure shows an error toast. A success shows an in-app
 * alert and then calls onRequestPrebookSubmitted.
 */
package app.jalveZa

import alert.InAppAlert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import compose.extension.state
import inappalert.InAppAlertViewModel
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.passenger.core.R
import ui.snackbar.localToast

@Composable
fun PrebookTermsAndConditionsComposable(
    onRequestPrebookSubmitted: () -> Unit
) {
    val viewHandler = koinViewModel<PrebookTermsAndConditionsViewModel>()
    val inAppAlertViewModel = koinViewModel<InAppAlertViewModel>()
    val viewState by viewHandler.state()

    val toast by localToast.current
    val context = LocalContext.current

    // Keyed on the request value, so each new Failure shows one toast rather than one on every
    // recomposition.
    LaunchedEffect(viewState.prebookRequest) {
        (viewState.prebookRequest as? Failure<Unit>)?.let {
            toast.error(it)
        }
    }

    LaunchedEffect(viewState.prebookRequest) {
        if (viewState.prebookRequest is Success<*>) {
            val alertTitle = context.getString(R.string.prebook_reserved_toast_title)
            inAppAlertViewModel.showAlert(InAppAlert.Text(alertTitle))
            onRequestPrebookSubmitted()
        }
    }

    // Nothing is drawn until the terms are present. The button shows loading only while the
    // request is Loading.
    viewState.prebookTermsAndConditions?.let {
        PrebookTermsAndConditions(
            it,
            viewState.prebookRequest is Loading,
            { viewHandler.onSubmitClick() },
        )
    }
}
