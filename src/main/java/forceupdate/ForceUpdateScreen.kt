/*
 * Resolves ForceUpdateViewModel through Koin, scoped to the current ViewModelStoreOwner. It shows
 * ForceUpdateBody with the message and change list from the given UpdateInfo and the call center
 * number from the view model state. A click opens the update URL and falls back to a fixed store
 * URL if opening it throws.
 */
package forceupdate

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.splash.ForceUpdateBody
import app.splash.ForceUpdateViewModel
import app.view.util.openUrl
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.state
import org.koin.compose.currentKoinScope
import taxi.tap30.passenger.domain.entity.UpdateInfo

/**
 * Shows [ForceUpdateBody] with the update details from [info] and the call center number
 * from the view model state.
 */
@Composable
internal fun ForceUpdateScreen(info: UpdateInfo) {
    val context = LocalContext.current
    // Throws IllegalStateException when no ViewModelStoreOwner is provided, since the view model
    // is kept in its store.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = defaultExtras(viewModelStoreOwner)
    val scope = currentKoinScope()
    val viewModel = resolveViewModel(
        ForceUpdateViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        scope,
        null,
    )
    val state by viewModel.state()

    ForceUpdateBody(
        message = info.message,
        callCenterNumber = state.callCenterNumber,
        changes = info.changelogItem,
        onClick = { openUpdateLink(context, info) },
    )
}

/**
 * Opens the update url carried by [info]; if that fails, opens the Cafe Bazaar listing instead.
 */
private fun openUpdateLink(context: Context, info: UpdateInfo) {
    // Any exception from opening latestVersionUrl triggers the fallback; the fallback call is not
    // wrapped, so an exception from it reaches the click handler.
    try {
        openUrl(context, info.latestVersionUrl)
    } catch (e: Exception) {
        openUrl(context, CAFE_BAZAAR_PASSENGER_URL)
    }
}

/**
 * Used only when the URL from UpdateInfo cannot be opened.
 */
private const val CAFE_BAZAAR_PASSENGER_URL = "https://cafebazaar.ir/app/taxi.tap30.passenger"
