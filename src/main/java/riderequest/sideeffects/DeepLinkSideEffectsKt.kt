/*
 * Shows an info toast once when the stored deep link selects destinations but no origin, then
 * marks that deep link as handled. The data store is taken from the current Koin scope and
 * remembered for as long as that scope stays the same. The toast controller captured when the
 * effect starts is cleared when this composable leaves composition.
 */
package riderequest.sideeffects

import org.koin.compose.currentKoinScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import compose.extension.LaunchOnce
import deeplink.DeepLinkDataStore
import deeplink.DeepLinkDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder
import ui.snackbar.localToast as LocalToast

@Composable
internal fun HandleSelectedDestinationDeepLink() {
    val toast = LocalToast.current
    val context = LocalContext.current

    val koinScope = currentKoinScope()
    // This state is reset to null on every composition, so the resolver below always falls back to
    // an empty parameter holder.
    val parameters = rememberUpdatedState<(() -> ParametersHolder)?>(null)
    val deepLinkDataStore: DeepLinkDataStore = remember(null, koinScope) {
        koinScope.get(DeepLinkDataStore::class, null) {
            parameters.value?.invoke() ?: emptyParametersHolder()
        }
    }

    LaunchOnce {
        val deepLink = deepLinkDataStore.currentDeepLink()

        if (deepLink is DeepLinkDefinition.RideLocationsSelected) {
            // A link with an origin, or with an empty destination list, gets no toast and is not
            // marked handled.
            if (deepLink.destinations.isNotEmpty() && deepLink.origin == null) {
                toast.value.info(
                    context.getString(taxi.tap30.riderequest.R.string.deeplink_destination_selected)
                )
                deepLinkDataStore.deepLinkHandled(deepLink)
            }
        }
    }

    DisposableEffect(Unit) {
        val toastController = toast.value
        onDispose {
            toastController.clear()
        }
    }
}
