/*
 * Shows an error toast saying routing is unavailable with the existing settings whenever the key
 * is non-null, passing the callback on to the toast.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.stringResource
import app.ui.toast.LocalToast

@Composable
internal fun HandleShowRoutingError(showingNoExtendedSettingsErrorId: Unit?, onErrorShowed: () -> Unit) {
    val toast = LocalToast.current
    val message = stringResource(AppStrings.bellaza_with_existing_settings_routing_is_not_available)
    // Keyed on a nullable Unit, so the effect reruns only when the key flips between null and
    // Unit; staying Unit never shows a second toast.
    LaunchedEffect(showingNoExtendedSettingsErrorId) {
        if (showingNoExtendedSettingsErrorId != null) {
            toast.error(message, onErrorShowed)
        }
    }
}
