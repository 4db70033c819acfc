/*
 * Shows the terms and conditions acceptance sheet and dismisses it once acceptance succeeds.
 * TacDialog resolves TacViewModel through Koin and observes its acceptance result. It hands
 * TacDialogContent a loading flag and two callbacks: one opens the terms URL in a browser, the
 * other asks the view model to accept the given version. TacDialogContent only lays out the text,
 * the link and the accept button, and holds no state of its own.
 */
package app.splash.tac

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.resource.Loading
import app.resource.Success
import app.designsystem.extension.LocalActivity
import app.splash.TacViewModel
import app.theme2.GalrotixTheme
import app.view.util.openBrowser
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import taxi.tap30.passenger.feature.splash.R

@Composable
fun TacDialog(text: String, url: String, version: Int, onDismiss: () -> Unit) {
    // The context is captured here so the read-terms click can open the browser without reading
    // composition locals inside a lambda.
    val context = LocalContext.current
    val activity = LocalActivity.current
    // Resolves the view model from the current Koin scope
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The view model is tied to the owner's ViewModelStore, so recompositions get the same
    // instance while that owner lives; no key, qualifier or parameters are passed.
    val viewModel = resolveViewModel(
        TacViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        currentKoinScope(),
        null
    )
    // The observed value is null until the LiveData first emits, and null is neither Loading nor
    // Success.
    val acceptTacResource by viewModel.acceptTacSingleLiveEvent.observeAsState()
    BackHandler(enabled = false) {
        activity?.finish()
    }
    // The effect is keyed on the resource, so it reruns on every new emission; for example, a
    // change from Loading to Success calls onDismiss once.
    LaunchedEffect(acceptTacResource) {
        if (acceptTacResource is Success) {
            onDismiss()
        }
    }
    // isLoading is true only for Loading, so any other value, including null, leaves the button
    // enabled.
    TacDialogContent(
        text = text,
        isLoading = acceptTacResource is Loading,
        onReadTac = { openBrowser(context, url) },
        onAccept = { viewModel.acceptTac(version) }
    )
}

/**
 * This composable is stateless, so it can be previewed or tested with fixed inputs.
 */
@Composable
fun TacDialogContent(
    text: String,
    isLoading: Boolean,
    onReadTac: () -> Unit,
    onAccept: () -> Unit
) {
    // The top padding keeps the sheet off the top edge when the text is long, and the bottom
    // alignment below pins it to the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = GalrotixTheme.paddings.padding24)
    ) {
        // Clip and background come before scroll and padding, so the rounded surface wraps the
        // padded content and the content scrolls inside it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .clip(GalrotixTheme.shapes.topRound16)
                .background(GalrotixTheme.colors.surface.primary)
                .verticalScroll(rememberScrollState())
                .padding(GalrotixTheme.paddings.padding16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.tac_sollafen_terms_and_conditions),
                modifier = Modifier.fillMaxWidth(),
                style = GalrotixTheme.typography.label.small
            )
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = GalrotixTheme.paddings.padding8),
                style = GalrotixTheme.typography.label.small
            )
            // Clipping before clickable rounds the ripple, and the inner 4 padding widens the
            // touch area inside that clip, while the outer 8 padding spaces it from its
            // neighbours.
            Text(
                text = stringResource(R.string.tac_terms_and_conditions_read),
                modifier = Modifier
                    .padding(vertical = GalrotixTheme.paddings.padding8)
                    .clip(GalrotixTheme.shapes.round8)
                    .clickable(onClick = onReadTac)
                    .padding(GalrotixTheme.paddings.padding4),
                style = GalrotixTheme.typography.label.medium
            )
            // The button shows its loading state while the acceptance request is in progress.
            GalrotixButton(
                type = ButtonType.Primary,
                size = ImageSize.Large,
                content = ButtonContent.Pill(stringResource(R.string.tac_accept_terms)),
                modifier = Modifier.fillMaxWidth(),
                onClick = onAccept,
                state = if (isLoading) ButtonState.Loading else ButtonState.Enabled
            )
        }
    }
}
