/*
 * Compose disposal result that destroys the given marker container when its effect is disposed.
 */
package nps.ui.sideeffects

import androidx.compose.runtime.DisposableEffectResult
import nps.mapmarker.NpsMapMarkerContainer

class NpsMapDisposable(private val map: NpsMapMarkerContainer) : DisposableEffectResult {

    override fun dispose() {
        map.onDestroy()
    }
}
