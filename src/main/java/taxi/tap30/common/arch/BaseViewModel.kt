package taxi.tap30.common.arch

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import app.dispatch.CoroutineDispatcherProvider as CoroutineContexts
import kotlin.coroutines.CoroutineContext

/**
 * Base view model that handles subscription management
 */
abstract class BaseViewModel(protected val coroutineContexts: CoroutineContexts) : ViewModel(), CoroutineScope {
    /**
     * Disposed all at once in onCleared; once disposed, anything added later is disposed
     * immediately.
     */
    private val subscriptions = CompositeDisposable()
    private val taggedSubscriptions = HashMap<String, Disposable>()

    fun bgDispatcher(): CoroutineDispatcher = coroutineContexts.bgDispatcher()

    fun uiDispatcher(): CoroutineDispatcher {
        return coroutineContexts.uiDispatcher()
    }

    protected fun ioDispatcher(): CoroutineDispatcher = coroutineContexts.ioDispatcher()

    override val coroutineContext: CoroutineContext
        get() = scope

    override fun onCleared() {
        super.onCleared()
        disposeAll()
        job.cancel()
    }

    /**
     * Adds given disposable as a subscription to the subscription list,
     * to be disposed later.
     */
    protected fun addSubscription(subscription: Disposable) {
        subscriptions.add(subscription)
    }

    /**
     * Removes given disposable from the subscription list.
     */
    protected fun removeSubscription(subscription: Disposable) {
        // CompositeDisposable.remove also disposes the subscription if it was present.
        subscriptions.remove(subscription)
    }

    /**
     * Adds given disposable as a subscription to the subscription list with given key,
     * to be disposed later.
     */
    protected fun addSubscription(tag: String, disposable: Disposable) {
        // remove previous disposable with the same tag
        removeSubscription(tag)

        // At most one live disposable per tag; the earlier one is already disposed.
        taggedSubscriptions[tag] = disposable
    }

    /**
     * Removes given tag from the subscription list.
     * Be careful, it will dispose the disposable.
     */
    protected fun removeSubscription(tag: String) {
        // An unknown tag is a no-op.
        taggedSubscriptions[tag]?.let { disposable ->
            if (!disposable.isDisposed) disposable.dispose()
        }
        taggedSubscriptions.remove(tag)
    }

    private fun disposeAll() {
        subscriptions.dispose()

        taggedSubscriptions.entries.forEach {
            if (!it.value.isDisposed) {
                it.value.dispose()
            }
        }
    }

    /**
     * LiveData.setValue must run on the main thread, so this hops to uiDispatcher() and suspends
     * until the value is set.
     */
    suspend fun <X> MutableLiveData<X>.update(newValue: X) {
        withContext(uiDispatcher()) {
            value = newValue
        }
    }

    /**
     * SupervisorJob: one failing child coroutine does not cancel the others; cancelled in
     * onCleared.
     */
    protected val job: Job = SupervisorJob()
    /**
     * Declared after job, which must already be initialized here. Coroutines launched in this
     * scope default to uiDispatcher().
     */
    protected val scope = uiDispatcher() + job
}
