/*
 * Backs a web page screen. Its starting state comes from a JSON navigation argument that holds the
 * page URL and an optional cookie URL. Page and button events then change the loading and error
 * flags and raise request counters through applyState, each inside a coroutine on the IO
 * dispatcher. Closing is sent as a one-shot PopBack action, not as a state change.
 */
package hd

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider as CoroutineDispatcherProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import navigation.WebNavigationTo as PickupSuggestion
import m2.BaseViewModel
import app.navigation7.UrlSafeCodec as SafeEncoder
import p0.GetWebAuthenticationCookiesUseCase

class WebViewModel(
    savedStateHandle: SavedStateHandle,
    getWebAuthenticationCookiesUseCase: GetWebAuthenticationCookiesUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel<WebViewModel.State, WebViewModel.Action>(
    initialState = initializeState(
        savedStateHandle = savedStateHandle,
        getWebAuthenticationCookiesUseCase = getWebAuthenticationCookiesUseCase
    ),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    /**
     * State is a data class, so a repeated request would equal the old state; the two request IDs
     * count upward so that every back or reload request gives a new, distinct state.
     */
    data class State(
        val url: String,
        val cookieUrl: String?,
        val cookies: ImmutableList<String>,
        val isLoading: Boolean = true,
        val hasError: Boolean = false,
        val reloadRequestId: Int = 0,
        val backRequestId: Int = 0,
    )

    sealed class Action {
        data object PopBack : Action()
    }

    /**
     * Closing is an action, so it leaves State as it is.
     */
    fun close() = applyAction(Action.PopBack)

    fun onBackClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyState {
                copy(backRequestId = backRequestId + 1)
            }
        }
    }

    /**
     * A failure ends loading and shows the error; a later onPageLoadStarted clears it again.
     */
    fun onPageLoadFailed() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyState {
                copy(isLoading = false, hasError = true)
            }
        }
    }

    fun onPageLoadStarted() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyState {
                copy(isLoading = true, hasError = false)
            }
        }
    }

    fun onPageLoaded() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyState {
                copy(isLoading = false)
            }
        }
    }

    /**
     * Retry resets the flags and raises reloadRequestId, for example from 0 to 1, as a new reload
     * request.
     */
    fun onRetryClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyState {
                copy(
                    isLoading = true,
                    hasError = false,
                    reloadRequestId = reloadRequestId + 1
                )
            }
        }
    }


    companion object {
        // Builds the initial state from the JSON navigation argument, decoding the safe-encoded URLs.
        private fun initializeState(
            savedStateHandle: SavedStateHandle,
            getWebAuthenticationCookiesUseCase: GetWebAuthenticationCookiesUseCase
        ): State {
            // The "nto" argument must be present; otherwise requireNotNull throws and the view
            // model is never built.
            val urlToJson = requireNotNull(savedStateHandle.get<String>("nto"))
            val decodedUrl = Json.decodeFromString(
                PickupSuggestion.serializer(),
                urlToJson
            )
            val url = SafeEncoder.decodeSafeString(decodedUrl.url)
            val cookieUrl = decodedUrl.cookies?.let { SafeEncoder.decodeSafeString(it) }

            return State(
                url = url,
                cookieUrl = cookieUrl,
                cookies = if (decodedUrl.cookies != null) {
                    // Cookies are fetched synchronously during construction, and only when a
                    // cookie URL was given; otherwise the list is empty.
                    getWebAuthenticationCookiesUseCase.execute().toImmutableList()
                } else {
                    emptyList<String>().toImmutableList()
                }
            )
        }
    }
}
