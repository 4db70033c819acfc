/*
 * Base dialog that passes results through a result view model shared with the host activity,
 * offers lifecycle-bound subscribe helpers, and by default answers false to offered results.
 */
package taxi.tap30.core.framework.utils.base.fragment

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.basevm.BaseViewModel2 as BroadcastStateChannel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.listener.ResultProvidedListener as ResultProvider
import app.result.ResultRelayViewModel as ResultViewModel

abstract class BaseDialog : DialogFragment(), ResultProvider {
    /**
     * Obtained through Koin from the host activity's scope, so it is shared with other screens of
     * that activity.
     */
    private val viewModel: ResultViewModel by activityViewModel()

    /**
     * Read from the runtime class, so a subclass named RateDialog yields "RateDialog".
     */
    private val simpleName = javaClass.simpleName

    open val analyticsName: String
        get() = simpleName

    fun setResult(request: Any, data: Any) {
        viewModel.onResultProvided(request, data)
    }

    /**
     * Observes this LiveData and passes only non-null values to [onNext]
     */
    infix fun <T> LiveData<T>.subscribe(onNext: (T) -> Unit) {
        // The dialog itself is the lifecycle owner; null emissions are skipped.
        observe(this@BaseDialog, Observer { it?.let { onNext(it) } })
    }

    /**
     * Subscribe to a BroadcastStateChannel and listen to it
     */
    infix fun <STATE> BroadcastStateChannel<STATE>.subscribe(stateChange: (STATE) -> Unit) {
        observe(this@BaseDialog, stateChange)
    }

    override fun onResultProvided(request: Any, result: Any): Boolean = false
}
