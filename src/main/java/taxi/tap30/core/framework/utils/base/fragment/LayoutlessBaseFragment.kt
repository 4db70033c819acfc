/*
 * A fragment base with no layout of its own that gives subclasses a coroutine scope on the UI
 * dispatcher, cancelled on destroy, a back-press hook, and a result relay between fragments.
 * setResult pushes a request/data pair into a view model shared across the activity. Every
 * fragment's view observes that view model's events, and a result is marked consumed when a
 * fragment's onResultProvided returns true. Permission callbacks matching the stored request code
 * are gathered into a list that completes a deferred.
 */
package taxi.tap30.core.framework.utils.base.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.android.ext.getTypeName
import app.device.showDebugErrorLog
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.DispatcherProviders
import app.listener.ResultProvidedListener
import app.basevm.BaseViewModel2
import app.result.ResultRelayViewModel as ResultViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class LayoutlessBaseFragment : Fragment() , ResultProvidedListener {

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance; this is
     * how setResult in one fragment reaches observers in another.
     */
    private val viewModel by activityViewModel<ResultViewModel>()
    private fun viewModel() = viewModel
    val fragmentScope: CoroutineScope
    val coroutineContexts: CoroutineDispatcherProvider
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings or the scope.
     */
    val job = SupervisorJob()

    private var requestCode = 0

    private val permissionResultDeferred = CompletableDeferred<List<Pair<String, Boolean>>>()
    private var viewCreatedOnce = false
    open val applyTopMargin = false

    private val permissionResults = mutableListOf<Pair<String, Boolean>>()


    // ================================ lifecycle ================================

    init {
        // Must run before the scope is built, since the scope takes its dispatcher from here.
        coroutineContexts = DispatcherProviders.coroutineDispatcherProvider()
        fragmentScope = CoroutineScope(coroutineContexts.uiDispatcher() + job)
    }

    init {
            showDebugErrorLog("BaseFragment init " + getTypeName())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle and starts enabled, so it runs
        // while this fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            true
        ) {
            // If handled, the callback stays enabled. If not, it is disabled first so the
            // activity's back press skips it and goes to the next handler instead of looping back
            // here, then re-enabled.
            val handled = onBackPressed()
            this.isEnabled = handled

            if (!handled) {
                requireActivity().onBackPressed()
                this.isEnabled = true
            }
        }
    }

    open fun onBackPressed() = false

    override fun onDestroy() {
        // Cancels only the children, leaving the job active, so launch can still start coroutines
        // on this scope afterwards.
        fragmentScope.coroutineContext.cancelChildren()
        super.onDestroy()
    }

    // ================================ result ================================
    fun pressBackOnActivity() {
        activity?.onBackPressed()
    }

    open fun showError(errorTitle: String) {
        Toast.makeText(requireContext(), errorTitle, Toast.LENGTH_SHORT).show()
    }

    @CallSuper
    open fun hideKeyboard() {
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    fun setResult(request: Any, data: Any) {
        viewModel().onResultProvided(request, data)
    }

    open override fun onResultProvided(request: Any, result: Any) = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again for each new view.
        viewModel().eventsLiveData.observe(
            viewLifecycleOwner,
            { event ->
                event?.let {
                    // The base implementation returns false, so a result is marked consumed only
                    // when a subclass overrides this and accepts it.
                    if (onResultProvided(it.first, it.second)) {
                        viewModel().onResultConsumed(it.first, it.second)
                    }
                }
            }
        )

        if (!viewCreatedOnce) {
            viewCreatedOnce = true
        }

    }

    // ============================== permissions ================================

    // Records each permission's grant state and completes the pending permission result.
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Example: CAMERA and LOCATION with GRANTED and DENIED give [(CAMERA, true), (LOCATION,
        // false)]. Empty grantResults mark every permission false.
        if (requestCode == this.requestCode) {
            permissions.forEachIndexed { index, permission ->
                if (grantResults.isNotEmpty() && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    permissionResults.add(permission to true)
                } else
                    permissionResults.add(permission to false)
            }

            // A CompletableDeferred completes only once; a later matching callback still appends
            // to the same list.
            permissionResultDeferred.complete(permissionResults)
        }
    }

    // ================================ BaseFragment utils =============================


    fun <STATE> BaseViewModel2<STATE>.subscribeOnView(stateChange: (STATE) -> Unit) {
        // Observes on the view lifecycle, so updates stop when the view goes away, unlike
        // subscribe below, which uses the fragment's lifecycle.
        observe(viewLifecycleOwner, stateChange)
    }

    @Deprecated(
        message = "Please subscribe on viewLifecycleOwner to have a better experience, and avoid memory leaks",
        replaceWith = ReplaceWith("subscribeOnView")
    )
    fun <STATE> BaseViewModel2<STATE>.subscribe(stateChange: (STATE) -> Unit) {
        observe(this@LayoutlessBaseFragment, stateChange)
    }

    // Null values are not delivered to onNext.
    fun <T> LiveData<T>.subscribe(onNext: (T) -> Unit) {
        observe(this@LayoutlessBaseFragment) {
            it?.let(onNext)
        }
    }

    /**
     * Suspends the caller, runs the block on the background dispatcher and returns its value; onUI
     * does the same on the UI dispatcher.
     */
    suspend fun <T> onBg(function: suspend () -> T) =
        withContext(coroutineContexts.bgDispatcher()) { function.invoke() }

    suspend fun <T> onUI(function: suspend () -> T) =
        withContext(coroutineContexts.uiDispatcher()) { function.invoke() }

    /**
     * Runs on the UI dispatcher as a child of job, so onDestroy cancels it.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = fragmentScope.launch {
        block.invoke(this)
    }
}
