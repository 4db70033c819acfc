package app.extensions

import androidx.lifecycle.viewModelScope
import app.error.ErrorParser
import app.resource.Failure
import app.resource.Loading
import app.paging.PagedData
import app.paging.hasMorePages
import app.paging.isLoading
import app.paging.toFailed
import app.paging.toLoaded
import app.paging.toLoading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine & State Execution Extensions
 * =====================================================================
 *
 * Provides reusable extension helpers that automate:
 *
 * - Raw coroutine execution with runCatching
 * - API Result<T> execution with automatic error decoding
 * - State-aware loading -> success / failure transitions
 * - Pagination-aware APIs
 *
 * These extensions remove boilerplate from ViewModels and ensure
 * consistent async + error-handling behavior across the project.
 */

/* ======================================================================================
 * RAW SUSPEND EXECUTION
 * ====================================================================================== */

/**
 * Executes any suspending [task] and wraps the result inside a safe [Result].
 *
 * - Runs on the `IO` dispatcher by default.
 * - Catches all exceptions using `runCatching`.
 * - Clean replacement for manually writing:
 *   `viewModelScope.launch { runCatching { ... } }`
 *
 * Example:
 * ```
 * val result = execute {
 *     api.fetchUser()
 * }
 * ```
 */
suspend fun <X : Any> StatefulFlowViewModel<*>.execute(
    dispatcher: CoroutineDispatcher = ioDispatcher(),
    task: suspend () -> X
): Result<X> {
    return withContext(dispatcher) {
        // Any exception from task becomes a failed Result instead of propagating to the caller.
        runCatching { task() }
    }
}

/* ======================================================================================
 * API RESULT EXECUTION
 * ====================================================================================== */

/**
 * Executes a suspending API call that already returns [Result<T>].
 *
 * Useful when repositories return:
 * ```
 * suspend fun fetchUser(): Result<User>
 * ```
 *
 * This wrapper standardizes dispatcher usage and removes nested runCatching calls.
 *
 * Example:
 * ```
 * val result = executeApi {
 *     repository.fetchProfile()
 * }
 * ```
 */
suspend fun <X : Any> StatefulFlowViewModel<*>.executeApi(
    dispatcher: CoroutineDispatcher = ioDispatcher(),
    task: suspend () -> Result<X>
): Result<X> {
    // The task's own Result is passed through unchanged. Exceptions thrown outside that Result
    // propagate to the caller.
    return withContext(dispatcher) { task() }
}

/* ======================================================================================
 * GENERIC RESOURCE EXECUTION (RESOURCE LIFECYCLE)
 * ====================================================================================== */

/**
 * Executes a loading task and automatically updates a [Resource<T>] state object.
 *
 * - Designed for **MVVM + UIState patterns**.
 * - Automatically emits:
 *   - `Loading`
 *   - `Success<X>`
 *   - `Failure`
 *
 * Supports optional **silent refresh** mode:
 * ```
 * executeLoadable(
 *     currentState = state.userData,
 *     silentRefresh = true,
 *     task = { loadProfile() },
 *     onAction = { newData ->
 *         updateState { it.copy(userData = newData) }
 *     },
 * )
 * ```
 *
 * This avoids repeating boilerplate loading/error logic in every ViewModel.
 */
fun <T, X> StatefulFlowViewModel<*>.executeLoadable(
    currentState: Resource<T>,
    task: suspend () -> X,
    onAction: (Resource<X>) -> Unit,
    errorDecoder: ErrorParser = ErrorMessageParser,
    silentRefresh: Boolean = false
): Job? {

    // A load is already in flight, so nothing starts. The null return tells the caller that no Job
    // was created.
    if (currentState is Loading) return null

    // Set to loading only if not silent or state is not Success
    if (!silentRefresh || currentState !is Success<*>) {
        // In silent refresh, an existing Success stays visible until the new result arrives. From
        // any other state, including Failure, Loading is still emitted first.
        onAction(Loading)
    }

    // onAction runs in the ioDispatcher() context, not the caller's, so every state delivery here
    // happens off the launching thread.
    return viewModelScope.launch(ioDispatcher()) {
        // Errors thrown while delivering the new state are only logged
        runCatching {
            // The inner runCatching turns a task failure into a Failure state. The outer one only
            // catches exceptions thrown by onAction itself.
            runCatching { task() }
                .onSuccess { data -> onAction(Success(data)) }
                .onFailure { e ->
                    e.printStackTrace()
                    // The raw throwable is kept beside the message from errorDecoder, so both
                    // reach the state.
                    onAction(Failure(e, errorDecoder.parse(e)))
                }
        }.onFailure { it.printStackTrace() }
    }
}

/* ======================================================================================
 * PAGINATION EXECUTION
 * ====================================================================================== */

/**
 * Executes a paginated fetch and automatically updates a [PagedData] state.
 *
 * - Prevents multiple concurrent loads.
 * - Automatically increments page number.
 * - Stops if the API returns an empty list.
 *
 * Example:
 * ```
 * executePaginateable(
 *     currentState = state.feed,
 *     task = { page, pageSize -> repository.fetchFeed(page, pageSize) }
 * ) { updated ->
 *     updateState { it.copy(feed = updated) }
 * }
 * ```
 */
fun <T : Any> StatefulFlowViewModel<*>.executePaginateable(
    currentState: PagedData<List<T>>,
    task: suspend (page: Int, pageSize: Int) -> List<T>,
    onAction: (PagedData<List<T>>) -> Unit,
    errorDecoder: ErrorParser = ErrorMessageParser
) {

    // This is a no-op while a page is loading or after an empty page has turned pagination off.
    // Both checks read the snapshot, so the caller must pass the latest state from onAction.
    if (currentState.isLoading() || !currentState.hasMorePages()) return

    onAction(currentState.toLoading())

    viewModelScope.launch(ioDispatcher()) {
        // Errors thrown while delivering the new state are only logged
        runCatching {
            // The page and the merged list both come from this snapshot, so changes to the state
            // made during the fetch are overwritten.
            val page = currentState.page

            runCatching { task(page, currentState.limit) }
                .onSuccess { newData ->
                    val updatedList = (currentState.data.orEmpty()) + newData

                    onAction(
                        currentState.toLoaded(
                            data = updatedList,
                            page = page + 1,
                            itemsCount = newData.size,
                            hasMore = newData.isNotEmpty()
                        )
                    )
                }
                .onFailure {
                    it.printStackTrace()
                    onAction(currentState.toFailed(it, errorDecoder.parse(it)))
                }
        }.onFailure { it.printStackTrace() }
    }
}

/* ======================================================================================
 * PAGINATION WITH API RESULT SUPPORT
 * ====================================================================================== */

/**
 * Paginated fetch for repository APIs that return [Result<List<T>>].
 *
 * Designed for:
 * ```
 * suspend fun fetchCatalogue(page: Int, pageSize: Int)
 *     : Result<List<CatalogItem>>
 * ```
 *
 * Automatically handles:
 * - Loading state
 * - Success merge
 * - Failure mapping
 * - Empty page detection
 */
fun <T : Any> StatefulFlowViewModel<*>.executePaginateableResult(
    currentState: PagedData<List<T>>,
    task: suspend (page: Int, pageSize: Int) -> Result<List<T>>,
    onAction: (PagedData<List<T>>) -> Unit,
    dispatcher: CoroutineDispatcher = ioDispatcher(),
    errorDecoder: ErrorParser = ErrorMessageParser
) {

    if (currentState.isLoading() || !currentState.hasMorePages()) return

    onAction(currentState.toLoading())

    // There is no outer runCatching here. An exception thrown by task, instead of a failed Result,
    // or thrown by onAction is not caught in this function.
    launch {
        val page = currentState.page

        // Only the task runs on the dispatcher. The result and onAction are handled in the launch
        // context.
        val result = withContext(dispatcher) {
            task(page, currentState.limit)
        }

        result.onSuccess { newData ->
            val updatedList = (currentState.data.orEmpty()) + newData

            onAction(
                currentState.toLoaded(
                    data = updatedList,
                    page = page + 1,
                    itemsCount = newData.size,
                    hasMore = newData.isNotEmpty()
                )
            )
        }.onFailure {
            it.printStackTrace()
            onAction(currentState.toFailed(it, errorDecoder.parse(it)))
        }
    }
}

/* ======================================================================================
 * RESOURCE EXECUTION (API Result<T> -> Resource lifecycle)
 * ====================================================================================== */

/**
 * Executes a task that returns [Result<T>] and updates a [Resource<T>] state object.
 *
 * - Emits `Loading` immediately.
 * - Emits `Success<T>` or `Failure(error)` based on the API result.
 *
 * Ideal for repository-driven APIs such as:
 * ```
 * suspend fun login(email: String): Result<AuthResponse>
 * ```
 *
 * Example:
 * ```
 * executeResultLoadable(
 *     currentState = state.login,
 *     task = { repository.login(email) },
 * ) { updated ->
 *     updateState { it.copy(login = updated) }
 * }
 * ```
 */
fun <X : Any> StatefulFlowViewModel<*>.executeResultLoadable(
    currentState: Resource<X>,
    task: suspend () -> Result<X>,
    onAction: (Resource<X>) -> Unit,
    dispatcher: CoroutineDispatcher = ioDispatcher(),
    errorDecoder: ErrorParser = ErrorMessageParser
) {

    // There is no silent-refresh option here. Every accepted call emits Loading first.
    if (currentState is Loading) return

    onAction(Loading)

    launch {
        val result = withContext(dispatcher) { task() }

        result
            .onSuccess { data -> onAction(Success(data)) }
            .onFailure { e ->
                e.printStackTrace()
                onAction(Failure(e, errorDecoder.parse(e)))
            }
    }
}
