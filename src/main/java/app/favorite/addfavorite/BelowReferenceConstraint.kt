/*
 * Makes a composable span the parent's full width, with its bottom edge 10 dp above the top of the
 * given reference.
 */
package app.favorite.addfavorite

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BelowReferenceConstraint(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // The top edge is not linked, so the bottom link alone sets the vertical position.
        constrainScope.bottom.linkTo(reference.top, margin = 10.dp)
    }
}
