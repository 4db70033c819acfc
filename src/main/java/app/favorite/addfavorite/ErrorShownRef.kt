/*
 * Wraps the view model's addFavoriteErrorShown as a no-argument function, so it can be passed
 * around as a plain callback.
 */
package app.favorite.addfavorite

import kotlin.jvm.internal.FunctionReference

private class ErrorShownRef(receiver: AddFavoriteViewModel) : Function0<Any?>,
    FunctionReference(0, receiver, AddFavoriteViewModel::class.java, "addFavoriteErrorShown", "addFavoriteErrorShown()V", 0) {
    override fun invoke() {
        (receiver as AddFavoriteViewModel).addFavoriteErrorShown()
    }
}
