package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Linking opposite edges on both axes centers the element within the parent bounds.
 */
internal object ConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
