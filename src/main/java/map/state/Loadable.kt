package map.state

import androidx.compose.runtime.Stable

/**
 * A value that is fetched: not asked for yet ([NotLoaded]), on its way ([Loading]), here
 * ([Loaded]) or failed ([Failed]). Only [Loaded] carries data.
 */
@Stable
sealed class Loadable<out T> {
    abstract val data: T?

    /**
     * Runs [action] with the data when this is [Loaded]; returns this, so calls can be chained.
     */
    inline fun onLoad(action: (T) -> Unit): Loadable<T> {
        if (this is Loaded) action(data)
        return this
    }

    /**
     * Runs [action] with the error and its user-facing title when this is [Failed].
     */
    inline fun onFailed(action: (throwable: Throwable, title: String?) -> Unit): Loadable<T> {
        if (this is Failed) action(throwble, title)
        return this
    }

    inline fun onLoading(action: () -> Unit): Loadable<T> {
        if (this is Loading) action()
        return this
    }
}

@Stable
data object Loading : Loadable<Nothing>() {
    override val data: Nothing? get() = null
}

@Stable
data object NotLoaded : Loadable<Nothing>() {
    override val data: Nothing? get() = null
}
