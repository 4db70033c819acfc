/*
 * Wraps the view model's onPeykFormSubmitted as a no-argument function, so it can be passed around
 * as a plain callback.
 */
package app.favorite.addfavorite

import kotlin.jvm.internal.FunctionReference

private class PeykFormSubmittedRef(receiver: AddFavoriteViewModel) : Function0<Any?>,
    FunctionReference(0, receiver, AddFavoriteViewModel::class.java, "onPeykFormSubmitted", "onPeykFormSubmitted()V", 0) {
    override fun invoke() {
        (receiver as AddFavoriteViewModel).onPeykFormSubmitted()
    }
}
