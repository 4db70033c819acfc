package app.paging

import androidx.compose.runtime.Immutable

/**
 * The state of a list that is fetched page by page. [page] is the page the next request asks
 * for and [limit] the page size; [data] holds every item fetched so far, or null before the
 * first page arrives.
 *
 * Nothing fetched yet ([EmptyState]) -> first page on its way ([LoadingState]) -> page here
 * ([LoadedState]) -> next page on its way ([PagingState]). A failure before any data gives
 * [ErrorState]; a failure after some data gives [IdleState], which keeps the rows, and a retry
 * from there is an [AppendingState].
 */
@Immutable
sealed class PagedData<out T> {
    abstract val page: Int
    abstract val limit: Int
    open val data: T? get() = null
}

@Immutable
data class EmptyState(
    override val page: Int,
    override val limit: Int,
) : PagedData<Nothing>()

@Immutable
data class LoadingState(
    override val page: Int,
    override val limit: Int,
) : PagedData<Nothing>()

@Immutable
data class ErrorState(
    override val page: Int,
    override val limit: Int,
    val throwable: Throwable,
    val title: String? = null,
) : PagedData<Nothing>()

@Immutable
data class LoadedState<out T>(
    override val data: T,
    val hasMore: Boolean,
    override val page: Int,
    override val limit: Int,
    val itemsCount: Int = 0,
) : PagedData<T>()

@Immutable
data class PagingState<out T>(
    override val data: T,
    override val page: Int,
    override val limit: Int,
) : PagedData<T>()

@Immutable
data class AppendingState<out T>(
    override val data: T,
    override val page: Int,
    override val limit: Int,
) : PagedData<T>()

/**
 * A next page failed while earlier pages stay on screen; [title] is the message to show.
 */
@Immutable
data class IdleState<out T>(
    override val data: T,
    override val page: Int,
    override val limit: Int,
    val throwable: Throwable,
    val title: String? = null,
) : PagedData<T>()

typealias InitialPage = EmptyState

typealias LoadedPage<T> = LoadedState<T>

/**
 * A list of which [page] is already here and more may follow.
 */
fun <T> PagedData(page: Int, limit: Int, data: T): PagedData<T> =
    LoadedState(data = data, hasMore = true, page = page, limit = limit)

val PagedData<*>.isLoading: Boolean
    get() = this is LoadingState || this is PagingState || this is AppendingState

@JvmName("checkIsLoading")
fun PagedData<*>.isLoading(): Boolean = isLoading

val PagedData<*>.isLoaded: Boolean
    get() = this is LoadedState

val PagedData<*>.isNotLoaded: Boolean
    get() = this is EmptyState

/**
 * False once a page came back empty (or the caller said no more follow); a failed page can be
 * asked for again.
 */
val PagedData<*>.hasMorePages: Boolean
    get() = when (this) {
        is LoadedState -> hasMore
        else -> true
    }

fun PagedData<*>.hasMorePages(): Boolean = hasMorePages

/**
 * The same page asked for again: with no data yet the whole list loads, else the next page loads
 * under the rows already here.
 */
fun <T> PagedData<T>.toLoading(): PagedData<T> {
    val current = data
    return when {
        current == null -> LoadingState(page, limit)
        this is IdleState -> AppendingState(current, page, limit)
        else -> PagingState(current, page, limit)
    }
}

fun <T> PagedData<*>.toLoaded(data: T, page: Int, itemsCount: Int, hasMore: Boolean): PagedData<T> =
    LoadedState(data = data, hasMore = hasMore, page = page, limit = limit, itemsCount = itemsCount)

fun <T> PagedData<T>.toFailed(error: Throwable, message: String?): PagedData<T> {
    val current = data
    return if (current == null) {
        ErrorState(page, limit, error, message)
    } else {
        IdleState(current, page, limit, error, message)
    }
}

inline fun <T, R> PagedData<T>.map(transform: (T) -> R): PagedData<R> =
    when (this) {
        is EmptyState -> this
        is LoadingState -> this
        is ErrorState -> this
        is LoadedState -> LoadedState(transform(data), hasMore, page, limit, itemsCount)
        is PagingState -> PagingState(transform(data), page, limit)
        is AppendingState -> AppendingState(transform(data), page, limit)
        is IdleState -> IdleState(transform(data), page, limit, throwable, title)
    }
