package app.resource

import androidx.compose.runtime.Immutable

/**
 * The state of one request as the screens show it: not started ([Idle]), running ([Loading]),
 * done ([Success]) or failed ([Failure]). Only [Success] carries data.
 */
@Immutable
sealed class Resource<out T> {
    /**
     * The loaded value; null unless this is a [Success].
     */
    open val data: T? get() = null

    /**
     * Runs [action] with the data when this is a [Success]; returns this, so calls can be chained.
     */
    inline fun onLoad(action: (T) -> Unit): Resource<T> {
        if (this is Success) action(data)
        return this
    }

    /**
     * Runs [action] with the error and its user-facing title when this is a [Failure].
     */
    inline fun onFailed(action: (throwable: Throwable, title: String?) -> Unit): Resource<T> {
        if (this is Failure) action(throwable, title)
        return this
    }

    inline fun onLoading(action: () -> Unit): Resource<T> {
        if (this is Loading) action()
        return this
    }

    inline fun <R> map(transform: (T) -> R): Resource<R> = when (this) {
        is Success -> Success(transform(data))
        is Failure -> Failure(throwable, title)
        Idle -> Idle
        Loading -> Loading
    }
}

@Immutable
data object Idle : Resource<Nothing>()

@Immutable
data object Loading : Resource<Nothing>()

@Immutable
data class Success<out T>(override val data: T) : Resource<T>()

/**
 * [title] is the message shown to the user, when the error parser found one.
 */
@Immutable
data class Failure<out T>(
    val throwable: Throwable,
    val title: String? = null,
) : Resource<T>()
