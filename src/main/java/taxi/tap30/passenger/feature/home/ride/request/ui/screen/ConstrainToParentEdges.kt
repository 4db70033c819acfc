/*
 * Constraint block that links all four edges of a composable to the matching parent edges, so a
 * child of wrapped size is centred on both axes.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

private object ConstrainToParentEdges : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
