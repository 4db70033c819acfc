/*
 * View model behind the home deep link that refreshes the user's profile from the server in a
 * coroutine.
 */
package app.navigation.routes4

import app.account.logout.GetProfileInteractor
import app.dispatch.CoroutineDispatcherProvider
import app.extensions.execute
import kotlinx.coroutines.launch
import app.basevm.BaseViewModel

internal class HomeDeepLinkViewModel(
    private val getProfile: GetProfileInteractor,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel(coroutineDispatcherProvider) {
    /**
     * Fire-and-forget: the result of `getProfile` is discarded here, and callers get nothing back
     * to wait on or inspect.
     */
    fun getRemoteProfile() {
        launch {
            execute { getProfile.coroutine(Unit) }
        }
    }
}
