/*
 * Constraint block that spans a composable across its parent horizontally and links its bottom to
 * the anchor's top, so it sits directly above the anchor.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.functions.Function1

internal class ConstrainBelowAnchor(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(anchor.top)
    }
}
