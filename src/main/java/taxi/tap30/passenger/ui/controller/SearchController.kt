/*
 * Screen where the passenger searches for an address to use as origin, destination, added
 * destination or trim location, chosen by the arguments bundle that the companion factories build.
 * Setup runs in this order: onCreateView initializes the view-presenter binder, injection supplies
 * the presenter, and initialize builds the results adapter. Typing is debounced by 500 ms, then
 * sent to the presenter as a query or as a request for recent addresses, and the presenter answers
 * through the show*, hide* and navigate* callbacks. A recent-places list that arrives during a
 * controller transition is held in a promise until the change ends. The text watcher is created on
 * each attach and cancelled on detach, and voice input comes back through onActivityResult.
 */
package taxi.tap30.passenger.ui.controller

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.bluelinelabs.conductor.RouterTransaction
import components.SearchComponent
import injection.ComponentBuilder
import presenter.SearchArgs
import presenter.SearchPresenter
import viewmodel.PickLocationTarget
import java.util.Timer
import java.util.TimerTask
import entity.Destination
import entity.MapLocation
import entity.RecentPlace
import taxi.tap30.passenger.domain.entity.SearchSuggestion
import promise.ResultPromise
import adapter.SearchResultsAdapter
import util.ToastUtils
import util.ViewUtils
import base.BaseController
import common.AddDestRouteFactory
import common.TrimRouteFactory
import common.ViewPresenterBinder
import map.SearchMapPresenter
import taxi.tap30.passenger.R
import taxi.tap30.passenger.ui.widget.EditTextSearch
import taxi.tap30.passenger.ui.widget.TutorialView
import statusbar.StatusBarStyler
import builders.SearchComponentBuilder

class SearchController(bundleArgs: Bundle) :
    BaseController<SearchComponent>(bundleArgs), SearchPresenter.SearchView,
    SearchResultsAdapter.SearchAdapterListener, SearchResultsAdapter.RecentPlacesListener {

    @BindView(R.id.editext_search)
    lateinit var searchEditText: EditTextSearch

    @BindView(R.id.recyclerview_search)
    lateinit var searchRecyclerView: RecyclerView

    @BindView(R.id.textview_error)
    lateinit var errorTextView: TextView

    @BindView(R.id.tutorialview_search)
    lateinit var searchTutorialView: TutorialView

    @BindView(R.id.search_by_voice_button)
    lateinit var searchByVoiceButton: View

    override var lockDrawer: Boolean = true

    /**
     * Returns the injected map presenter; because searchMapPresenter is lateinit, calling this
     * before injectDependencies has run throws.
     */
    override fun createMapPresenter(): SearchMapPresenter {
        return searchMapPresenter
    }

    lateinit var searchMapPresenter: SearchMapPresenter

    override val layoutId: Int = R.layout.controller_search

    override fun injectDependencies(component: SearchComponent) {
        component.injectTo(this)
    }

    override fun getComponentBuilder(): ComponentBuilder<SearchComponent, *> {
        return SearchComponentBuilder(applicationContext)
    }

    /**
     * Initialized in onCreateView, attached in onAttach, detached in onDetach and destroyed in
     * onDestroy, so the presenter only sees this view while it is attached.
     */
    private val viewPresenterBinder = ViewPresenterBinder<SearchPresenter.SearchView, SearchPresenter>()
    private var presenterProvider: AUT.NZV_2<SearchPresenter>? = null
    var searchAdapter: SearchResultsAdapter? = null
    /**
     * Set only when showRecent runs while isSwapping is true, resolved in onChangeEnded and reset
     * in dispose.
     */
    private var recentPlacesPromise: ResultPromise<Unit>? = null
    /**
     * Rebuilt on every attach and cancelled and cleared on detach, so at most one debounce timer
     * is pending.
     */
    private var debouncedTextWatcher: DebouncedTextWatcher? = null
    lateinit var presenter: SearchPresenter

    /**
     * Built once on first use; onViewCreated reads it to check whether any activity can handle
     * speech recognition.
     */
    private val speechRecognizerIntent: Intent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, getString(R.string.speech_recognition_locale))
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_recognition_prompt))
        }
    }

    /**
     * The adapter must be created first, because applySearchModes does nothing while searchAdapter
     * is null.
     */
    override fun initialize(destinations: List<Destination>) {
        setupRecyclerView(destinations)
        applySearchModes()
        updateSearchHint()
        focusSearchEditText()
        searchByVoiceButton.setOnClickListener {
            hideKeyboard()
            try {
                // A recognizer that cannot be started throws here, and that exception is swallowed
                // so the screen keeps working.
                startActivityForResult(speechRecognizerIntent, SPEECH_RECOGNITION_REQUEST_CODE)
            } catch (ignored: Exception) {
                // Voice search is optional; a missing recognizer is ignored
            }
        }
        // Clears any loading indicator left from earlier.
        searchEditText.setLoading(false)
    }

    private fun focusSearchEditText() {
        searchEditText.setEditTextFocus(true)
    }

    private fun clearSearchFocus() {
        searchEditText.setEditTextFocus(false)
    }

    private fun applySearchModes() {
        searchAdapter?.run {
            setModes(searchArgs.target)
        }
    }

    private fun updateSearchHint() {
        // Used as an expression, this when must cover every PickLocationTarget value, so adding a
        // new target fails to compile until it gets a hint.
        val hintTextId = when (presenter.stepMode) {
            PickLocationTarget.PICK_ORIGIN ->
                R.string.source_address
            PickLocationTarget.PICK_DESTINATION, PickLocationTarget.ADD_DESTINATION ->
                R.string.destination_address
            PickLocationTarget.TRIM_LOCATION, PickLocationTarget.TRIM_LOCATION_REMOVE ->
                R.string.search_address
        }
        searchEditText.setHintEditText(hintTextId)
        searchEditText.requestFocus()
    }

    private fun setupRecyclerView(destinations: List<Destination>) {
        // The cast throws if ARG_PICK_TARGET is absent; every companion factory sets it. For the
        // two trim targets the adapter gets TRIM_INDEX (createSearchTrimLabel(1) gives 1). For all
        // other targets it gets destinations.size, so two destinations give 2.
        val serializable = (args.getSerializable(ARG_PICK_TARGET) as PickLocationTarget)
        searchAdapter = if (serializable == PickLocationTarget.TRIM_LOCATION ||
            (args.getSerializable(ARG_PICK_TARGET) as PickLocationTarget) == PickLocationTarget.TRIM_LOCATION_REMOVE) {
            // activity!! throws if the controller has no activity when initialize runs.
            SearchResultsAdapter(
                activity!!,
                this,
                this,
                args.getInt(TRIM_INDEX)
            )
        } else {
            SearchResultsAdapter(
                activity!!,
                this,
                this,
                destinations.size
            )
        }
        searchRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        searchRecyclerView.adapter = searchAdapter
    }

    override fun onViewCreated(view: View) {
        // The status bar is styled before the base class handles the new view.
        StatusBarStyler.zero(activity)
            .translucent(true)
            .statusBarColor(R.color.black)
            .lightStatusBarTint()
            .dawn()


        super.onViewCreated(view)
        val speechRecognizerIntent1 = speechRecognizerIntent
        // The voice button is made visible only when some installed activity resolves the
        // recognizer intent; otherwise its visibility is left as the layout sets it.
        if (speechRecognizerIntent1.resolveActivity(view.context.packageManager) != null) {
            ViewUtils.show(searchByVoiceButton)
        }

        // Tapping the tutorial overlay dismisses it.
        searchTutorialView.clickUnit = {
            hideTutorial()
        }
    }

    // Waits for a pause in typing before querying
    private inner class DebouncedTextWatcher : TextWatcher {
        /**
         * Delay after the last edit before a search runs.
         */
        private val debounceMillis = 500L
        /**
         * A java.util.Timer cannot schedule again after it is cancelled, so afterTextChanged swaps
         * in a fresh one each time.
         */
        private var debounceTimer = Timer()

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        fun cancel() {
            debounceTimer.cancel()
        }

        override fun afterTextChanged(s: Editable) {
            // Each edit cancels the pending task. If "a" is typed at t=0 and "ab" at t=200, the
            // first task (due at 500) is cancelled and only "ab" runs, at t=700.
            debounceTimer.cancel()
            debounceTimer = Timer()
            debounceTimer.schedule(DebounceTask(s), debounceMillis)
        }

        private inner class DebounceTask(private val editable: Editable) : TimerTask() {

            override fun run() {
                // Timer tasks run on the timer's own thread, so the work is posted to the UI
                // thread; if there is no activity by then, it is dropped.
                activity?.runOnUiThread(PostToUiRunnable())
            }

            private inner class PostToUiRunnable : Runnable {
                override fun run() {
                    // The view may have detached during the delay, so nothing is touched unless it
                    // is still attached.
                    if (isViewAttached) {
                        // Emptied text clears the results and asks the presenter for recent
                        // addresses instead of searching.
                        if (editable.toString() == "") {
                            searchAdapter?.run { clear() }
                            presenter.getRecentAddresses()
                        } else onSearchQueryChanged(editable.toString())
                    }
                }
            }
        }
    }

    private fun onSearchQueryChanged(query: String) {
        presenter.searchQuery(query)
    }

    override fun showSearchNotFound() {
        // The list and the error text are swapped, so only one of the two is visible.
        searchRecyclerView.visibility = View.GONE
        errorTextView.apply {
            visibility = View.VISIBLE
            text = this@SearchController.resources!!.getString(R.string.place_not_found)
        }
    }

    /**
     * Rebuilt from the arguments on every read; the cast throws if the pick target is missing.
     */
    override val searchArgs: SearchArgs
        get() {
            return SearchArgs(
                args.getBoolean(ARG_FROM_TRIM),
                args.getSerializable(ARG_PICK_TARGET) as PickLocationTarget
            )
        }

    override fun showSearchResult(searchSuggestions: List<SearchSuggestion>) {
        errorTextView.visibility = View.GONE
        searchRecyclerView.visibility = View.VISIBLE
        try {
            searchAdapter!!.resetData(searchSuggestions)
        } catch (e: KotlinNullPointerException) {
            ACD.NZV_2.logException(e)
        }
    }

    override fun showLoading() {
        // Old results are removed as soon as a new lookup starts.
        searchAdapter?.run { clear() }
        searchEditText.setLoading(true)
    }

    override fun hideLoading() {
        searchEditText.setLoading(false)
    }

    override fun showRecent(recentPlaces: List<RecentPlace>) {
        // During a transition, the list update waits until onChangeEnded resolves the promise. A
        // second call in the same transition replaces the promise, so only the latest list is
        // shown.
        if (isSwapping) {
            recentPlacesPromise = ResultPromise()
            recentPlacesPromise?.then {
                errorTextView.visibility = View.GONE
                searchRecyclerView.visibility = View.VISIBLE
                searchAdapter?.run {
                    addRecentData(recentPlaces)
                }
            }
        } else {
            errorTextView.visibility = View.GONE
            searchRecyclerView.visibility = View.VISIBLE
            searchAdapter?.run {
                addRecentData(recentPlaces)
            }
        }

    }

    override fun showSelectedLocationName(title: String) {
        searchEditText.setText(title)
    }

    override fun hideAnyErrors() {
        errorTextView.visibility = View.GONE
    }

    override fun navigateBack() {
        // Focus is cleared before the controller is popped.
        clearSearchFocus()
        popCurrentController()
    }

    override fun navigateToTrim() {
        // A TRIM_INDEX of -1 opens trimming of the origin, and any other value trims that
        // destination; when the key was never put, getInt returns 0.
        if (args.getInt(TRIM_INDEX) == -1) {
            router.pushController(RouterTransaction.with(TrimRouteFactory.trimOriginFromRidePreview()))
        } else {
            router.pushController(RouterTransaction.with(TrimRouteFactory.trimDestinationFromRidePreview(args.getInt(TRIM_INDEX))))
        }
    }

    override fun navigateToAddDest(destination: Destination?) {
        router.pushController(
            RouterTransaction.with(
                AddDestRouteFactory.addDestPreRideController(
                    destination
                )
            )
        )
    }

    override fun moveMapTo(location: MapLocation) {
        searchMapPresenter.moveMapTo(location)
    }

    override fun showTutorial() {
        searchTutorialView.visibility = View.VISIBLE
    }

    fun hideTutorial() {
        searchTutorialView.visibility = View.GONE
    }

    override fun handleBack(): Boolean {
        // While a transition is running, back is consumed and ignored.
        return if (isSwapping) true
        else {
            clearSearchFocus()
            super.handleBack()
        }
    }

    override fun onDetach(view: View) {
        // Detaching unbinds the presenter and then cancels the watcher, so no pending debounce
        // fires for a detached view.
        viewPresenterBinder.detachView()
        super.onDetach(view)
        searchEditText.removeTextChangeListener()
        debouncedTextWatcher?.cancel()
        debouncedTextWatcher = null
    }

    override fun onItemSelected(item: Destination) {
        // The trim index comes from the arguments and is 0 for factories that do not set it.
        presenter.onSearchedItemSelected(item, args.getInt(TRIM_INDEX))
    }

    override fun onOptionSelected(type: SearchResultsAdapter.SearchOptionType) {
        val logMessage = "onOptionSelected: called with $type #RefactorSearch"
        when (type) {
            SearchResultsAdapter.SearchOptionType.PICK_ON_MAP -> {
                presenter.onPickOnMapSelected()
            }
            SearchResultsAdapter.SearchOptionType.REMOVE -> {
                // Removes the destination at TRIM_INDEX, which the with-remove factory supplies.
                presenter.removeCurrentDest(args.getInt(TRIM_INDEX))
            }
        }
    }

    override fun dispose() {
        // Listeners and any deferred recent-places update are released before the base class
        // disposes.
        searchEditText.removeTextChangeListener()
        searchAdapter?.removeListeners()
        recentPlacesPromise?.reset()
        super.dispose()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        viewPresenterBinder.attachView(this)
        // Any earlier watcher is cancelled before a new one is registered, so re-attaching does
        // not leave two timers running.
        debouncedTextWatcher?.cancel()
        debouncedTextWatcher = DebouncedTextWatcher()
        searchEditText.addTextChangedListener(debouncedTextWatcher)
        searchEditText.onBackPressed {
            navigateBack()
        }
    }

    override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeEnded(changeHandler, changeType)
        // Applies a recent-places list that was deferred because it arrived mid-transition; if
        // none was deferred, this does nothing.
        recentPlacesPromise?.resolve(Unit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only voice results are handled here; every result still reaches the base class.
        if (requestCode == SPEECH_RECOGNITION_REQUEST_CODE) handleVoiceResult(resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleVoiceResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.run {
                // The first candidate longer than one character is put in the field and searched
                // at once. For ["a", "main street"], "main street" is used.
                firstOrNull { it.length > 1 }?.run {
                    searchEditText.setText(this)
                    presenter.searchQuery(this)
                }
            }
        }
        // A cancelled recognition shows a short error toast when a context is available.
        if (resultCode == Activity.RESULT_CANCELED) {
            applicationContext?.let { context ->
                getString(R.string.error_voice_recognition_undefined)?.let {
                    ToastUtils.makeShortToast(
                        it,
                        context
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // The binder is initialized only after the base class has inflated the view.
        viewPresenterBinder.initialize(this, presenterProvider)
        return view
    }

    override fun onDestroy() {
        // The binder is torn down before the base class destroys the controller.
        viewPresenterBinder.destroy(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Bundle keys shared by the factories and the readers above.
         */
        internal val ARG_PICK_TARGET = "ARG_PICK_TARGET"
        internal val ARG_FROM_TRIM = "ARG_FROM_TRIM"
        internal val TRIM_INDEX = "trim_index"
        /**
         * Matched in onActivityResult to pick out voice results.
         */
        private const val SPEECH_RECOGNITION_REQUEST_CODE = 12875

        /**
         * Add-destination search outside trim, with no TRIM_INDEX.
         */
        @SuppressLint("NewApi")
        fun createSearchAddDestination() =
            SearchController(Bundle().apply {
                putBoolean(ARG_FROM_TRIM, false)
                putSerializable(ARG_PICK_TARGET, PickLocationTarget.ADD_DESTINATION)
            })

        /**
         * Trim-flow search for any target; TRIM_INDEX is not set, so reads of it return 0.
         */
        @SuppressLint("NewApi")
        fun createSearchInTrim(target: PickLocationTarget) =
            SearchController(Bundle().apply {
                putBoolean(ARG_FROM_TRIM, true)
                putSerializable(ARG_PICK_TARGET, target)
            })

        @SuppressLint("NewApi")
        fun createSearchDefaultPick(target: PickLocationTarget) =
            SearchController(Bundle().apply {
                putBoolean(ARG_FROM_TRIM, false)
                putSerializable(ARG_PICK_TARGET, target)
            })

        /**
         * Edits the trim location at positionToEdit, which becomes TRIM_INDEX.
         */
        @SuppressLint("NewApi")
        fun createSearchTrimLabel(positionToEdit: Int): SearchController {
            return SearchController(Bundle().apply {
                putSerializable(ARG_PICK_TARGET, PickLocationTarget.TRIM_LOCATION)
                putBoolean(ARG_FROM_TRIM, true)
                putInt(TRIM_INDEX, positionToEdit)
            })
        }

        /**
         * Same as createSearchTrimLabel but with the remove target, so REMOVE can delete the
         * destination at positionToEdit.
         */
        @SuppressLint("NewApi")
        fun createSearchTrimLabelWithRemove(positionToEdit: Int): SearchController{
            return SearchController(Bundle().apply {
                putSerializable(ARG_PICK_TARGET, PickLocationTarget.TRIM_LOCATION_REMOVE)
                putBoolean(ARG_FROM_TRIM, true)
                putInt(TRIM_INDEX, positionToEdit)
            })
        }
    }
}
