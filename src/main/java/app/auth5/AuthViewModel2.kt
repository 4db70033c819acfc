package app.auth5

import app.auth.WebUrlNavigator
import app.basevm.BaseViewModel2
import app.dispatch.CoroutineDispatcherProvider
import app.weblink.WebLink
import auth.AuthState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Turns the links that the auth flow asks to open into an [AuthState.Authenticated] state for the
 * main activity; [clearState] drops the handled state and the stored link.
 */
class AuthViewModel2(
    private val webUrlNavigator: WebUrlNavigator,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseViewModel2<AuthViewModel2.State>(State(), coroutineDispatcherProvider, distinctUntilChanged = true) {

    data class State(
        val authState: AuthState = AuthState.Idle,
        val webLink: WebLink? = null,
        val phoneNumber: String? = null,
        val countDownTime: Int = 0,
    )

    init {
        viewModelScope.launch {
            webUrlNavigator.url.collect { link ->
                applyState { copy(authState = AuthState.Authenticated, webLink = link) }
            }
        }
    }

    fun clearState() {
        webUrlNavigator.resetUrl()
        applyState { State() }
    }
}
