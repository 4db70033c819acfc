/*
 * Links all four edges of a composable to the matching parent edges, so it fills the parent on
 * both axes. It is a single stateless object that every caller shares.
 */
package app.favorite.addfavorite

import androidx.constraintlayout.compose.ConstrainScope

private object ParentEdgesConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
