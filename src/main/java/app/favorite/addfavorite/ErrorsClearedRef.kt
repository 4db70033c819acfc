/*
 * Wraps the view model's errorsCleared as a no-argument function, so it can be passed around as a
 * plain callback.
 */
package app.favorite.addfavorite

import kotlin.jvm.internal.FunctionReference

private class ErrorsClearedRef(receiver: AddFavoriteViewModel) : Function0<Any?>,
    FunctionReference(0, receiver, AddFavoriteViewModel::class.java, "errorsCleared", "errorsCleared\$favorite_release()V", 0) {
    override fun invoke() {
        (receiver as AddFavoriteViewModel).errorsCleared()
    }
}
