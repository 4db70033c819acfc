@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Content of the ride request constraint layout: a spacer linked to all parent edges, the map pin
 * view constrained against that spacer, and the screen content filling the layout.
 */
internal class RideRequestContent(
    private val scope: ConstraintLayoutScope,
    private val onRecomposed: () -> Unit,
    private val content: @Composable (Modifier) -> Unit,
    private val screen: RideRequestScreen,
    private val onMapPinClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Take the helpers hash before reset so changes made while declaring children can be
        // detected afterwards.
        val helpersHashCode = scope.helpersHashCode
        // Reset drops earlier references and helpers, so createRefs below starts fresh on each
        // composition.
        scope.reset()
        with(scope) {
            val (mapPinRef, spacerRef, contentRef) = createRefs()
            Spacer(Modifier.constrainAs(spacerRef, ConstrainToParent))
            // The map pin's constraint lambda is remembered per spacer reference and rebuilt only
            // when that reference changes.
            AndroidView(
                CreateMapPinView(LocalContext.current, screen, onMapPinClick),
                Modifier.constrainAs(
                    mapPinRef,
                    remember(spacerRef) { ConstrainBelowAnchor(spacerRef) }
                ),
                NoOpMapPinConsumer
            )
            content(Modifier.fillMaxSize().constrainAs(contentRef, ConstrainToParentEdges))
        }
        // A different hash means the helpers changed during this pass, so the owner is notified.
        if (scope.helpersHashCode != helpersHashCode) {
            onRecomposed()
        }
    }
}
