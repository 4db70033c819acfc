/*
 * Wraps the view model's onDuplicateConfirmClicked as a no-argument function, so it can be passed
 * around as a plain callback.
 */
package app.favorite.addfavorite

import kotlin.jvm.internal.FunctionReference

private class DuplicateConfirmRef(receiver: AddFavoriteViewModel) : Function0<Any?>,
    FunctionReference(0, receiver, AddFavoriteViewModel::class.java, "onDuplicateConfirmClicked", "onDuplicateConfirmClicked()V", 0) {
    override fun invoke() {
        (receiver as AddFavoriteViewModel).onDuplicateConfirmClicked()
    }
}
