/*
 * Keeps a queue of prompts drawn from the user flow and exposes its head as state: a route chosen
 * from the prompt's presentation style, the prompt itself, and the status of its last action. Each
 * user emission appends new prompts and refreshes the head, while seenCurrentPrompt drops the head
 * so the next one shows, or restores the default state once the queue is empty. Button actions
 * either publish a URL through urlSingleLiveEvent or run an HTTP call on the IO dispatcher. Only
 * non-silent calls change promptState and set dismissPending, which onPromptClosed reads and
 * clears.
 */
package app.superapp.viewmodel

import androidx.lifecycle.viewModelScope
import app.datetime.format.SingleLiveEvent
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.prompt.CallAction
import app.prompt.HttpMethod
import app.prompt.PresentationStyle
import app.prompt.Prompt
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.startup.DialogAction
import app.startup.StartupTracer
import app.startup.UpdatePromptType
import app.architecture.StatefulFlowViewModel
import app.superapp.user.SuperAppUserUseCase
import userprompthost.UserPromptRoute
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class UserPromptViewModel(
    private val superAppUserUseCase: SuperAppUserUseCase,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<UserPromptViewModel.UserPromptState>(
    UserPromptState(), coroutineDispatcherProvider
) {

    /**
     * The last head reported to StartupTracer as shown, so the overlay is logged once per distinct
     * head rather than on every emission.
     */
    private var currentPrompt: Prompt? = null
    /**
     * Set by a non-silent action and cleared in onPromptClosed, so a close that follows such an
     * action is reported as Confirm.
     */
    private var dismissPending = false

    data class UserPromptState(
        val rout: String? = null,
        val content: Prompt? = null,
        val promptState: Resource<Unit> = Idle,
    )

    private val prompts = mutableListOf<Prompt>()
    val urlSingleLiveEvent: SingleLiveEvent<Resource<String>> = SingleLiveEvent()

    init {
        launch {
            // Each emission appends those of its prompts not already in the queue. The head of
            // the queue is the prompt on screen.
            superAppUserUseCase.superAppUserFlow().filterNotNull()
                .collect { user ->
                    prompts.addAll(user.prompts.prompts.filterNot { it in prompts })
                    // Runs after every emission, even one that added nothing.
                    updateCurrentPrompt()
                }
        }
    }

    fun actionClick(
        action: CallAction?,
        dismissAfterSuccess: Boolean,
    ) {
        val actionInternal = action ?: return
        // A silent action leaves promptState and dismissPending untouched whether the call
        // succeeds or fails.
        val isSilentAction = !dismissAfterSuccess
        if (actionInternal.method == HttpMethod.CUSTOM) {
            // No request is made for CUSTOM; the URL goes to the observer, and resetLiveEvent sets
            // the event back to Idle.
            urlSingleLiveEvent.value = Success(actionInternal.url)
        } else {
            callAction(actionInternal, isSilentAction)
        }
    }

    fun clearErrorState() {
        applyState(::setIdleState)
    }

    private fun callAction(action: CallAction, silent: Boolean) {
        if (!silent) {
            dismissPending = true
            applyState(::setLoadingState)
        }
        launch {
            viewModelScope.launch(ioDispatcher()) {
                runCatching {
                    when (action.method) {
                        HttpMethod.PATCH -> superAppUserUseCase.callPatchAction(action.url)
                        HttpMethod.GET -> superAppUserUseCase.callGetAction(action.url)
                        // With null content no request is sent, yet the block completes and a
                        // non-silent action still reports Success.
                        HttpMethod.PUT -> action.content?.let {
                            superAppUserUseCase.callPutAction(action.url, it)
                        }

                        HttpMethod.POST -> action.content?.let {
                            superAppUserUseCase.callPostAction(action.url, it)
                        }

                        HttpMethod.CUSTOM -> {
                            // do nothing
                        }
                    }
                }.onSuccess {
                    if (!silent) {
                        applyState {
                            copy(
                                promptState = Success(Unit)
                            )
                        }
                    }
                }.onFailure { e ->
                    e.printStackTrace()
                    // The Failure keeps the exception's cause, or a new Throwable carrying only
                    // its message when there is no cause, along with the text from errorParser.
                    if (!silent) {
                        applyState {
                            copy(
                                promptState = Failure(
                                    e.cause ?: Throwable(e.message),
                                    errorParser.parse(e)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun routeFor(prompt: Prompt): String {
        return when (prompt.viewMode) {
            PresentationStyle.BOTTOM_SHEET -> UserPromptRoute.BottomSheet.rout
            PresentationStyle.BOTTOM_MODAL -> UserPromptRoute.BottomModal.rout
            PresentationStyle.CENTER_MODAL -> UserPromptRoute.CenterModal.rout
            PresentationStyle.FULL_PAGE -> UserPromptRoute.FullPage.rout
        }
    }

    private fun removePrompt(prompt: Prompt) {
        prompts.remove(prompt)
        updateCurrentPrompt()
    }

    private fun updateCurrentPrompt() {
        val first = prompts.firstOrNull()
        if (first != null) {
            if (first != currentPrompt) {
                currentPrompt = first
                StartupTracer.onOverlayShown(UpdatePromptType.UserPrompt)
            }
            // showPrompt also sets promptState back to Idle, so each emission re-applies the head
            // with Idle status.
            applyState { showPrompt(first, this) }
        } else {
            // An empty queue gives the default state, with no route and no content.
            applyState(::resetState)
        }
    }

    fun onPromptClosed(isPromptClosedByBack: Boolean) {
        // Worked cases: closed by back gives Confirm; closed otherwise after a non-silent action
        // gives Confirm; closed otherwise with no such action gives Dismiss.
        val isDismiss = !isPromptClosedByBack && !dismissPending
        dismissPending = false
        StartupTracer.onOverlayClosed(
            overlay = UpdatePromptType.UserPrompt,
            action = if (isDismiss) DialogAction.Dismiss else DialogAction.Confirm,
        )
    }

    fun resetLiveEvent() {
        urlSingleLiveEvent.value = Idle
    }

    fun seenCurrentPrompt() {
        // mark seen
        val first = prompts.firstOrNull()
        // Only the head is removed, and updateCurrentPrompt then shows the next prompt; an empty
        // queue is left as it is.
        if (first != null) {
            removePrompt(first)
        }
    }

    private fun setLoadingState(state: UserPromptState): UserPromptState {
        return state.copy(promptState = Loading)
    }

    private fun setIdleState(state: UserPromptState): UserPromptState {
        return state.copy(promptState = Idle)
    }

    private fun showPrompt(prompt: Prompt, state: UserPromptState): UserPromptState {
        return state.copy(
            rout = routeFor(prompt),
            content = prompt,
            promptState = Idle,
        )
    }

    private fun resetState(state: UserPromptState): UserPromptState {
        // The given state is ignored and all fields return to their defaults.
        return UserPromptState()
    }
}
