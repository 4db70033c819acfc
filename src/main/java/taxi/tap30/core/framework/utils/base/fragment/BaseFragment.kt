/*
 * Abstract base for the app's fragments. It inflates `layoutId` and routes system back presses to
 * `onBackPressed`. It passes results between fragments through one view model held in the
 * activity's store: `setResult` hands a pair to it, `eventsLiveData` brings it back, and
 * `dispatchResult` offers it to `onResultProvided`. `requestPermission` suspends until
 * `onRequestPermissionsResult` completes the current deferred. `fragmentScope` runs work on the UI
 * dispatcher, and its children are cancelled in `onDestroy`.
 */
package taxi.tap30.core.framework.utils.base.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.device.showDebugErrorLog
import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import app.dispatch.DispatcherProviders
import app.listener.ResultProvidedListener
import app.result.ResultRelayViewModel as FragmentViewModel
import taxi.tap30.R
import app.android.ext.getTypeName
import app.basevm.BaseViewModel2

abstract class BaseFragment : Fragment(),
    ResultProvidedListener {

    companion object {
        @Deprecated("")
        const val PERMISSION_CODE = 300
        /**
         * When onBackPressed returns false, the callback is disabled before the activity's
         * onBackPressed runs, so the dispatcher skips this callback instead of looping back into
         * it. It is enabled again afterwards, so later presses still reach this fragment.
         */
        private fun handleBackPressed(
            fragment: BaseFragment,
            callback: OnBackPressedCallback
        ) {
            val consume = fragment.onBackPressed()
            callback.isEnabled = consume
            if (!consume) {
                fragment.requireActivity().onBackPressed()
                callback.isEnabled = true
            }

        }

        /**
         * A null event is ignored. Only a true return from `onResultProvided` reports the pair
         * back through `onResultConsumed`; a false return leaves the view model untouched.
         */
        private fun dispatchResult(
            fragment: BaseFragment,
            event: Pair<Any, Any>?
        ) {
            if (event != null) {
                if (fragment.onResultProvided(event.first, event.second)) {
                    fragment.viewModel.value.onResultConsumed(event.first, event.second)
                }
            }
        }
    }

    /**
     * Logs the concrete subclass name once for each constructed instance.
     */
    init {
        showDebugErrorLog("BaseFragment init ${getTypeName()}")
    }

    @get:LayoutRes
    abstract val layoutId: Int
    /**
     * When true, `onCreateView` sets the root view's top margin to the `status_bar_height`
     * dimension, but only if the root has margin layout params.
     */
    open val applyTopMargin: Boolean = false

    /**
     * Replaced for each request, so every await returns the outcome of its own request only.
     */
    private var permissionDeferred = CompletableDeferred<List<Pair<String, Boolean>>>()
    /**
     * Holds entries that were already granted plus the answers from the system callback. It is
     * cleared at the start of each request and copied with `toList` when the deferred completes.
     */
    private val permissionResults = mutableListOf<Pair<String, Boolean>>()
    /**
     * Callbacks carrying any other code are ignored, which leaves the current deferred incomplete.
     */
    private var pendingRequestCode = 0
    /**
     * Stored on the fragment rather than the view, so it outlives view recreation and
     * `onViewInitialized` runs only for the first view of this instance.
     */
    private var viewInitialized = false

    open val analyticsName = this::class.java.simpleName

    @CallSuper
    open fun hideKeyboard() {
        // With no context the safe casts skip the call; otherwise the window token of the
        // activity's focused view is used.
        this.run {
            val mInputMethodManager =
                this.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            mInputMethodManager?.hideSoftInputFromWindow(
                activity?.currentFocus?.windowToken,
                0
            )
        }

    }

    /**
     * Observes this [LiveData] with [observer] on the view's lifecycle owner,
     * like [subscribeOnView]
     */

    fun <T> LiveData<T>.observeOnView(observer: Observer<in T>) {
        observe(viewLifecycleOwner, observer)
    }


    /**
     * Check back pressed is consumed if not call activity back pressed
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle, so the dispatcher only calls it while
        // the fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { handleBackPressed(this@BaseFragment, this) }
    }


    open fun onBackPressed(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating against the container without attaching gives the root the container's layout
        // params; with a null container it has none, so the margin step is skipped.
        val view = inflater.inflate(layoutId, container, false)
        if (applyTopMargin && view.layoutParams is MarginLayoutParams) {
            view.run {
                (layoutParams as MarginLayoutParams).topMargin =
                    view.context.resources.getDimensionPixelSize(R.dimen.status_bar_height)
            }
        }
        return view
    }

    override fun onDestroy() {
        // Only the children are cancelled, not `job` itself, so `fragmentScope` is not cancelled
        // by this call.
        fragmentScope.coroutineContext.cancelChildren()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after `super.onDestroyView` on every view teardown, not only at fragment
        // destruction.
        dispose()
    }

    @Deprecated("Use onViewDestroyed. This method is used with the old architecture.")
    open fun dispose() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == pendingRequestCode) {
            permissions.forEachIndexed { index, permission ->
                if (grantResults.isEmpty() || grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    permissionResults.add(Pair(permission, false))
                } else {
                    permissionResults.add(Pair(permission, true))
                }
            }
            // The deferred keeps its first value, so a later callback for the same code does not
            // change what the awaiting caller gets.
            permissionDeferred.complete(permissionResults.toList())
        }
    }

    suspend fun requestPermission(
        permissions: List<String>,
        requestCode: Int = PERMISSION_CODE
    ): List<Pair<String, Boolean>> {
        // A fresh deferred and list are created for each call, so this request's result is not
        // mixed with an earlier one.
        permissionDeferred = CompletableDeferred()
        permissionResults.clear()
        val permissionToRequest = ArrayList<String>()
        // Permissions that are already granted are recorded as true and never shown to the user.
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionToRequest.add(permission)
            } else {
                permissionResults.add(Pair(permission, true))
            }
        }
        // If nothing needs asking, for example when the list is empty or fully granted, the
        // deferred completes at once and no system dialog appears.
        if (permissionToRequest.isEmpty()) {
            permissionDeferred.complete(permissionResults.toList())
        } else {
            this.pendingRequestCode = requestCode
            requestPermissions(permissionToRequest.toTypedArray(), requestCode)
        }
        // Suspends until `onRequestPermissionsResult` completes the deferred with the matching
        // `pendingRequestCode`.
        return permissionDeferred.await()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered again for each new view, and LiveData hands its latest value
        // to a new observer, so an unconsumed event is offered again after the view is recreated.
        viewModel.value.eventsLiveData.observe(viewLifecycleOwner, Observer { event ->
            dispatchResult(this, event)
        })

        if (!viewInitialized) {
            viewInitialized = true
            onViewInitialized(view)
        }
    }

    open fun onViewInitialized(view: View) {}

    fun <T> LiveData<T>.subscribe(onNext: (T) -> Unit) {
        // Bound to the fragment's lifecycle rather than the view's, and null values never reach
        // `onNext`.
        observe(this@BaseFragment, Observer {
            it?.let(onNext)
        })
    }

    @Deprecated(
        "Please subscribe on viewLifecycleOwner to have a better experience, and avoid memory leaks",
        ReplaceWith("subscribeOnView")
    )
    fun <STATE : Any?> BaseViewModel2<STATE>.subscribe(stateChange: (STATE) -> Unit) {
        observe(this@BaseFragment, stateChange)
    }

    fun <STATE : Any?> BaseViewModel2<STATE>.subscribeOnView(stateChange: (STATE) -> Unit) {
        // Uses the view lifecycle, so observation ends in `onDestroyView` instead of lasting for
        // the fragment's whole life.
        observe(viewLifecycleOwner, stateChange)
    }

    open fun showError(errorTitle: String) {
        Toast.makeText(requireContext(), errorTitle, Toast.LENGTH_SHORT).show()
    }


    /**
     * Hands [data] for [request] to the activity-scoped view model, which offers it
     * to fragments through [onResultProvided]
     * @param request a key for distinguishing the purpose of sent data
     * @param data result that fragment should send
     */
    fun setResult(
        request: Any,
        data: Any
    ) {
        // Any fragment in the same activity whose view is alive receives this pair through
        // `dispatchResult`.
        viewModel.value.onResultProvided(
            request,
            data
        )
    }

    /**
     * @return have this listener consumed result or result should persist in viewModel
     */
    override fun onResultProvided(request: Any, result: Any): Boolean = false


    suspend fun <T> onBg(function: suspend () -> T): T {
        // Suspends the caller, runs `function` on the background dispatcher and returns its value
        // to the caller's context.
        return withContext(coroutineContexts.bgDispatcher()) {
            function()
        }
    }

    suspend fun <T> onUI(function: suspend () -> T): T {
        return withContext(coroutineContexts.uiDispatcher()) {
            function()
        }
    }

    fun pressBackOnActivity() {
        // Goes through the activity, so registered back callbacks, including this fragment's own,
        // run first. It does nothing when the fragment is detached.
        this.activity?.onBackPressed()
    }


    // View model shared through the activity's view model store
    @OptIn(KoinInternalApi::class)
    private val viewModel: Lazy<FragmentViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        // `requireActivity` throws if the view model is first read before attach. The activity's
        // store makes every fragment in that activity share one instance. The `NONE` lazy mode
        // assumes access from the main thread only.
        val owner: ViewModelStoreOwner = requireActivity()
        val extras: CreationExtras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: defaultViewModelCreationExtras
        resolveViewModel(
            FragmentViewModel::class,
            owner.viewModelStore,
            extras = extras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    val coroutineContexts: CoroutineDispatcherProvider =
        DispatcherProviders.coroutineDispatcherProvider()

    /**
     * A supervisor job keeps one failing child from cancelling its siblings launched through
     * `fragmentScope`.
     */
    val job: CompletableJob = SupervisorJob()

    val fragmentScope: CoroutineScope =
        CoroutineScope(this.coroutineContexts.uiDispatcher() + job)

    /**
     * Starts `block` on the UI dispatcher inside `fragmentScope`, so it is cancelled in
     * `onDestroy`.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        return fragmentScope.launch {
            block()
        }
    }

}
