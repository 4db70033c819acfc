/*
 * Runs a full-screen address search in which the user types or speaks an origin, destination or
 * favorite address. Text typed into the focused box goes to the view model as a search query
 * biased to the camera position, and the view model's state comes back through observers into the
 * shared result adapter. An integer state in the view model, stateOfSearchView, decides which
 * boxes, title and buttons show, and the back, toolbar and speech handlers branch on it. Every
 * exit goes through submitSearchResult, which sets a GetSearchResponse, hides the keyboard and
 * pops the screen after a short delay, sometimes passing a current-location origin on to the
 * navigator.
 */
package taxi.tap30.passenger.search.ui.ride.request

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.android.ext.fadeInAndVisible
import app.android.ext.viewBound
import app.navigation.routes4.searchFavoriteSelect
import app.navigation.routes4.searchPageSelectResult
import app.navigation.routes4.searchPageView
import analytics4.log
import app.ridepreviewscreen.RideRequestNavigator
import app.location.mapmovement.CurrentLocationProviderViewModel
import app.search.SearchMapViewModel
import app.search.model.SearchMapState
import app.search.model.SearchResultItem
import core.ui.extension.gone
import core.ui.extension.visible
import geo.toCoordinates
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import search.fullscreen.SearchFullScreenAdapter
import search.fullscreen.SearchFullScreenArgs
import search.mapper.getSuggestionType
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.SearchResultNto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.RideRequestScreenDirections
import taxi.tap30.passenger.search.R
import taxi.tap30.passenger.search.databinding.FragmentSearchFullscreenBinding
import taxi.tap30.passenger.search.domain.model.SearchItemType

@Deprecated(message = "Deprecated.(Delivery flow clean-up backlog)")
class SearchFullScreen : BaseFragment() {

    /**
     * One-shot guard for submitSearchResult. It turns true on the first submit, so further taps or
     * location callbacks during the delay before popping are ignored. onViewCreated clears it, so
     * a recreated view can submit again.
     */
    private var resultSubmitted = false

    companion object {
        /**
         * Milliseconds that setup is deferred in onViewCreated for every source except Favorite.
         */
        private const val DELAY_TIME = 200L
        /**
         * Milliseconds between hiding the keyboard and popping the back stack in
         * submitSearchResult.
         */
        private const val COMPLETE_KEYBOARD_DELAY_TIME = 100L
        /**
         * Request code passed along with the speech intent to startActivityForResult.
         */
        private const val SPEECH_RESULT_CODE = 12875
        /**
         * Request code that onRequestPermissionsResult matches before it retries the location
         * request.
         */
        private const val PERMISSION_LOCATION_REQUEST_CODE = 234

        // Values of the view model's stateOfSearchView
        private const val SEARCH_STATE_DEFAULT = 0
        /**
         * ORIGIN_CHANGED is the only state in which back and the toolbar return to DEFAULT instead
         * of closing the screen.
         */
        private const val SEARCH_STATE_ORIGIN_CHANGED = 1
        private const val SEARCH_STATE_ORIGIN_DEFAULT = 2
        private const val SEARCH_STATE_DEST_CHANGED = 3
        private const val SEARCH_STATE_DEST_DEFAULT = 4
        private const val SEARCH_STATE_FAVORITE = 5
    }

    /**
     * Supplies source, cameraLocation, isVoiceSearch and params, which choose the initial state,
     * the search bias point, auto voice search and the navigator arguments.
     */
    private val navArgs: SearchFullScreenArgs by navArgs()

    /**
     * The view model is built on first access with cameraCoordinates, which reads the nav
     * arguments, so it must not be touched before the arguments are available.
     */
    val viewModel: SearchMapViewModel by viewModel {
        parametersOf(true, true, cameraCoordinates, null)
    }

    private val navigator: RideRequestNavigator by inject()

    /**
     * Kept as a Lazy and read through locationService, so the location view model is only resolved
     * on first use.
     */
    private val locationServiceLazy = viewModel<CurrentLocationProviderViewModel>()

    /**
     * Used both as a view-model construction parameter and as the bias point passed with every
     * searchQuery call.
     */
    private val cameraCoordinates: Coordinates
        get() = navArgs.cameraLocation

    private val locationService
        get() = locationServiceLazy.value

    /**
     * Tied to the fragment's view, so it is only valid while the view exists; the delayed
     * callbacks check isAdded or view before they touch it.
     */
    private val binding: FragmentSearchFullscreenBinding by viewBound(FragmentSearchFullscreenBinding::bind)

    /**
     * The speech intent reads string resources, so it is built lazily the first time recognition
     * launches and is then reused.
     */
    private val speechIntentLazy = lazy { createSpeechIntent() }

    private val speechIntent by speechIntentLazy

    @UiThread
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here as well, so a new view after a back-stack return starts able to submit.
        resultSubmitted = false
        // One adapter instance is shared by setupResultList, which attaches it, and
        // setupObservers, which fills it. Selecting an item logs an event only for FAVORITE
        // suggestions, then submits the item.
        val searchFullScreenAdapter =
            SearchFullScreenAdapter(
                userLocation = viewModel.cameraLocation,
                onItemSelected = { selectedItem ->
                    when (selectedItem.getSuggestionType()) {
                        SearchItemType.FAVORITE -> {
                            log(searchFavoriteSelect)
                        }

                        SearchItemType.DEFAULT -> {
                            // No-op for default items.
                        }
                    }
                    submitSearchResult(selectedItem)
                }
            )
        // Favorite sets up at once; every other source waits DELAY_TIME (200 ms). In both paths
        // setupResultList sets the initial state before setupObservers registers the state
        // observer.
        if (navArgs.source == SearchFullScreenSource.Favorite) {
            setupToolbar()
            setupResultList(searchFullScreenAdapter)
            setupListeners()
            setupObservers(binding, searchFullScreenAdapter)
        } else {
            view.postDelayed(
                {
                    // Skips setup if the fragment was removed during the 200 ms wait, since the
                    // binding would no longer be usable.
                    if (!isAdded) return@postDelayed
                    setupToolbar()
                    setupResultList(searchFullScreenAdapter)
                    setupListeners()
                    setupObservers(binding, searchFullScreenAdapter)
                },
                DELAY_TIME
            )
        }
    }

    @UiThread
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handles only the location request code. An empty result array, which arrives when the
        // request is interrupted, is ignored.
        if (requestCode == PERMISSION_LOCATION_REQUEST_CODE && grantResults.isNotEmpty()) {
            // Only ACCESS_FINE_LOCATION was requested, so the first entry is its result. On grant,
            // the location request is retried, and this time it passes the permission check.
            val grantResult = grantResults.first()
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                requestCurrentLocation()
            }
        }
    }

    /**
     * Returns true to consume back only in ORIGIN_CHANGED, where it drops back to DEFAULT. All
     * other states, including a null value, return false, so the back press goes on to default
     * handling.
     */
    @UiThread
    override fun onBackPressed(): Boolean = when (viewModel.stateOfSearchView.value) {
        SEARCH_STATE_DEFAULT,
        SEARCH_STATE_DEST_CHANGED,
        SEARCH_STATE_DEST_DEFAULT,
        SEARCH_STATE_ORIGIN_DEFAULT,
        SEARCH_STATE_FAVORITE -> {
            false
        }

        SEARCH_STATE_ORIGIN_CHANGED -> {
            viewModel.updateStateToDefault()
            true
        }

        else -> false
    }

    @Suppress("DEPRECATION")
    @UiThread
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picks the first recognition candidate longer than one character; for results ["x", "main
        // street"] it writes "main street". The current state decides whether the text goes to the
        // origin, destination or favorite box. DEFAULT or a null state drops it, and a list with
        // no such candidate changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let { results ->
                results.find { it.length > 1 }?.let { searchResult ->
                    when (viewModel.stateOfSearchView.value) {
                        SEARCH_STATE_ORIGIN_CHANGED,
                        SEARCH_STATE_ORIGIN_DEFAULT -> {
                            binding.searchFullScreenWrapperOriginDestination.setOriginAddress(searchResult)
                        }
                        SEARCH_STATE_DEST_CHANGED,
                        SEARCH_STATE_DEST_DEFAULT -> {
                            binding.searchFullScreenWrapperOriginDestination.setDestinationAddress(searchResult)
                        }
                        SEARCH_STATE_FAVORITE-> {
                            binding.searchFullScreenFavoriteSearch.setAddress(searchResult)
                        }
                        else -> {
                            // no-op
                        }
                    }
                }
            }
        }
    }

    @UiThread
    private fun requestCurrentLocation() {
        // Returns false when permission is missing; the flow then resumes from
        // onRequestPermissionsResult.
        if (ensureLocationPermission()) {
            if (locationService.isGpsEnabled()) {
                locationService.getCurrentLocation()
            } else {
                locationService.getCurrentLocationWhenGpsUpdated()
                findNavController().navigate(
                    RideRequestScreenDirections
                        .actionGlobalTurnGpsOn()
                )
            }
        }
    }

    /**
     * Returns the permission status as it was at call time. When the permission is missing it also
     * starts the system request, so false means a permission prompt may now be pending.
     */
    private fun ensureLocationPermission(): Boolean {
        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSION_LOCATION_REQUEST_CODE
            )
        }
        return hasPermission
    }

    @UiThread
    private fun setupToolbar() {
        // The navigation icon takes the same state-dependent path as a current-location success:
        // it closes the screen or returns from ORIGIN_CHANGED to DEFAULT.
        binding.searchFullScreenTitle.setNavigationOnClickListener {
            resetSearchState()
        }
    }

    @UiThread
    private fun setupListeners() {
        binding.searchFullScreenWrapperOriginDestination
            .setOnDestinationAddressEditTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Leaves DEST_DEFAULT untouched, so focusing the destination after opening
                    // from the Destination source does not switch to the DEST_CHANGED layout.
                    if (viewModel.stateOfSearchView.value != SEARCH_STATE_DEST_DEFAULT) {
                        viewModel.updateStateToDestinationState()
                    }
                }
            }

        binding.searchFullScreenWrapperOriginDestination
            .setOnOriginAddressEditTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // focus changed to origin edittext
                    if (viewModel.stateOfSearchView.value != SEARCH_STATE_ORIGIN_DEFAULT) {
                        // Same rule for ORIGIN_DEFAULT. Otherwise the switch to ORIGIN_CHANGED
                        // clears the origin text through the state observer.
                        viewModel.updateStateToOriginState()
                    }
                }
            }

        val destinationBox = binding.searchFullScreenWrapperOriginDestination.viewBinding
            .wrapperOriginDestinationWidgetDestinationBox
        destinationBox.viewBinding.widgetSearchBoxAddressEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Queries only while this box holds focus, so text changes made while the
                        // box lacks focus start no search.
                        if (destinationBox.viewBinding.widgetSearchBoxAddressEditText.hasFocus()) {
                            viewModel.searchQuery(s.toString(), cameraCoordinates)
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                }
            )

        val originBox = binding.searchFullScreenWrapperOriginDestination.viewBinding
            .wrapperOriginDestinationWidgetOriginBox
        originBox.viewBinding.widgetSearchBoxAddressEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (originBox.viewBinding.widgetSearchBoxAddressEditText.hasFocus()) {
                            // Typing an origin cancels a pending current-location fetch. Otherwise
                            // a late location success would overwrite the typed origin and reset
                            // or close the screen.
                            locationService.stopGettingCurrentLocation()
                            viewModel.searchQuery(s.toString(), cameraCoordinates)
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                }
            )

        binding.searchFullScreenWrapperOriginDestination
            .setOnDestinationVoiceClickListener {
                // The state is set before recognition starts, so onActivityResult routes the
                // spoken text into the destination box.
                viewModel.updateStateToDestinationState()
                launchSpeechRecognition()
                binding.searchFullScreenWrapperOriginDestination.requestFocusForDestination()
            }

        binding.searchFullScreenWrapperOriginDestination
            .setOnOriginVoiceClickListener {
                // Same for the origin box: the state routes the spoken text to setOriginAddress.
                viewModel.updateStateToOriginState()
                launchSpeechRecognition()
                binding.searchFullScreenWrapperOriginDestination.requestFocusForOrigin()
            }

        val favoriteSearchBox = binding.searchFullScreenFavoriteSearch
        favoriteSearchBox
            .viewBinding.widgetSearchBoxAddressEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (favoriteSearchBox
                                .viewBinding.widgetSearchBoxAddressEditText.hasFocus()
                        ) {
                            // Queries use the same camera bias as the origin and destination
                            // boxes.
                            viewModel.searchQuery(s.toString(), cameraCoordinates)
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                }
            )
        binding.searchFullScreenFavoriteSearch.setOnVoiceClickListener {
            // Does not change state; it relies on SEARCH_STATE_FAVORITE, set in setupResultList,
            // to route the spoken text to the favorite box.
            launchSpeechRecognition()
        }

        binding.searchFullScreenChooseOnMapLayout.setOnClickListener {
            // Submits a null item, which produces a response with a null searchResultNto and
            // closes the screen.
            submitSearchResult(null)
        }

        binding.searchFullScreenCurrentLocationLayout.setOnClickListener {
            // Starts the permission, GPS and location chain; a success lands in the
            // locationService observer.
            requestCurrentLocation()
        }
    }

    @UiThread
    private fun setupResultList(searchFullScreenAdapter: SearchFullScreenAdapter) {
        // Clears any origin from an earlier session, so completeOriginSelectionNow only forwards a
        // location fetched on this view.
        viewModel.validOriginAddress = null
        // Maps each source to its initial view-model state, which the state observer then turns
        // into layout.
        when (navArgs.source) {
            SearchFullScreenSource.Default -> {
                viewModel.updateStateToDefault()
            }
            SearchFullScreenSource.Destination -> {
                viewModel.updateStateToDestinationDefaultState()
            }
            SearchFullScreenSource.Origin -> {
                viewModel.updateStateToOriginDefaultState()
            }

            SearchFullScreenSource.Favorite -> {
                viewModel.updateStateToFavoriteState()
            }
        }
        // With isVoiceSearch set, recognition starts right after the state is set, so the spoken
        // text goes to the box that state selects.
        if (navArgs.isVoiceSearch) {
            launchSpeechRecognition()
        }
        binding.searchFullScreenResultRecycler.adapter = searchFullScreenAdapter
        binding.searchFullScreenResultRecycler.layoutManager = LinearLayoutManager(context)
        // Focus and box hiding are applied after the recycler is attached.
        focusForSource(navArgs.source)
    }

    /**
     * Destination and Origin focus their own box, show the keyboard and hide the other box.
     * Default and Favorite do nothing here; for Favorite, focus is handled by the
     * SEARCH_STATE_FAVORITE branch of the state observer.
     */
    private fun focusForSource(source: SearchFullScreenSource) {
        when (source) {
            SearchFullScreenSource.Default,
            SearchFullScreenSource.Favorite -> {
                // No-op
            }

            SearchFullScreenSource.Destination -> {
                binding.searchFullScreenWrapperOriginDestination.requestFocusForDestinationAndShowKeyboard()
                binding.searchFullScreenWrapperOriginDestination.hideOriginBox()
            }

            SearchFullScreenSource.Origin -> {
                binding.searchFullScreenWrapperOriginDestination.requestFocusForOriginAndShowKeyboard()
                binding.searchFullScreenWrapperOriginDestination.hideDestinationBox()
            }
        }
    }

    @Suppress("DEPRECATION")
    @UiThread
    private fun launchSpeechRecognition() {
        // Stops any location fetch and hides the keyboard before handing over to the recognizer.
        locationService.stopGettingCurrentLocation()
        hideKeyboard()
        try {
            // Any launch failure, such as ActivityNotFoundException when no recognizer is
            // installed, is printed and swallowed, so the voice button then does nothing.
            startActivityForResult(speechIntent, SPEECH_RESULT_CODE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @UiThread
    private fun setupObservers(
        binding: FragmentSearchFullscreenBinding,
        searchFullScreenAdapter: SearchFullScreenAdapter
    ) {
        // Each state reconfigures title, boxes and buttons. A value with no branch, such as null,
        // changes nothing.
        viewModel.stateOfSearchView.observe(viewLifecycleOwner) { state ->
                when (state) {
                    SEARCH_STATE_DEST_CHANGED -> {
                        log(searchPageView)
                        binding.searchFullScreenTitle.setTitle(
                            resources.getString(R.string.search_destination_hint_text)
                        )
                        binding.searchFullScreenWrapperOriginDestination.hideOriginBox()
                        binding.searchFullScreenChooseOnMapLayout.visible()
                    }
                    SEARCH_STATE_ORIGIN_CHANGED -> {
                        binding.searchFullScreenTitle.setTitle(
                            resources.getString(R.string.search_origin_hint_text)
                        )
                        binding.searchFullScreenWrapperOriginDestination.hideDestinationBox()
                        binding.searchFullScreenChooseOnMapLayout.visible()
                        binding.searchFullScreenCurrentLocationGroup.visible()
                        // Entering ORIGIN_CHANGED empties the origin box, so the user starts a
                        // fresh origin query.
                        binding.searchFullScreenWrapperOriginDestination.setOriginAddress("")
                    }
                    SEARCH_STATE_ORIGIN_DEFAULT -> {
                        binding.searchFullScreenTitle.setTitle(
                            resources.getString(R.string.search_origin_hint_text)
                        )
                        binding.searchFullScreenWrapperOriginDestination.requestFocusForOriginAndShowKeyboard()
                        binding.searchFullScreenWrapperOriginDestination.hideDestinationBox()
                        binding.searchFullScreenChooseOnMapLayout.visible()
                        binding.searchFullScreenCurrentLocationGroup.visible()
                    }
                    // Clears both boxes and resets the wrapper, then refills the origin with
                    // validOriginAddress. For example, after a current-location success the
                    // fetched address shows; with no address, the box is set to an empty string.
                    SEARCH_STATE_DEFAULT -> {
                        binding.searchFullScreenTitle.setTitle("")
                        binding.searchFullScreenWrapperOriginDestination.setOriginAddress("")
                        binding.searchFullScreenWrapperOriginDestination.setDestinationAddress("")
                        binding.searchFullScreenWrapperOriginDestination.resetToDefault()
                        binding.searchFullScreenChooseOnMapLayout.visible()
                        binding.searchFullScreenCurrentLocationGroup.gone()

                        hideKeyboard()
                        locationService.stopGettingCurrentLocation()
                        binding.searchFullScreenWrapperOriginDestination.setOriginAddress(
                            viewModel.validOriginAddress?.address.orEmpty()
                        )
                    }
                    // Only logs; the layout for this state was already set by focusForSource.
                    SEARCH_STATE_DEST_DEFAULT -> {
                        log(searchPageView)
                    }
                    SEARCH_STATE_FAVORITE -> {
                        binding.searchFullScreenTitle.setTitle(getString(R.string.search_add_favorite_title))
                        binding.searchFullScreenWrapperOriginDestination.hideOriginBox()
                        binding.searchFullScreenWrapperOriginDestination.hideDestinationBox()
                        binding.searchFullScreenFavoriteSearch.visible()
                        binding.searchFullScreenFavoriteSearch
                            .requestFocusForAddressAndShowKeyboard()
                        // Focus is requested again after the keyboard call, so the address box
                        // ends up focused either way.
                        binding.searchFullScreenFavoriteSearch.requestFocusForAddress()
                        binding.searchFullScreenCurrentLocationGroup.gone()
                        binding.searchFullScreenChooseOnMapLayout.visible()
                    }
                }
            }

        // Every emitted SearchMapState is handed to handleResult.
        viewModel.observe(
            viewLifecycleOwner,
            {
                handleResult(searchFullScreenAdapter, it)
            }
        )

        // Loading shows the spinner; every other outcome restores the icon.
        locationService.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                Loading -> {
                    showCurrentLocationLoading()
                }
                is Success -> {
                    showCurrentLocationIdle()
                    // The address is stored before resetSearchState, so the DEFAULT layout can
                    // display it and completeOriginSelectionNow can forward it.
                    viewModel.validOriginAddress = resource.data
                    // In ORIGIN_CHANGED this returns to DEFAULT and the screen stays open. In
                    // DEFAULT, ORIGIN_DEFAULT, DEST_DEFAULT, DEST_CHANGED or FAVORITE it submits
                    // null and closes the screen.
                    resetSearchState()
                }
                is Failure -> {
                    showCurrentLocationIdle()
                }
                else -> {
                    showCurrentLocationIdle()
                }
            }
        }

        // The icon shows whether GPS is currently on.
        locationService.gpsEnabledLiveData.observe(viewLifecycleOwner) { isGpsEnabled ->
                if (isGpsEnabled) {
                    binding.searchFullScreenCurrentLocationImage.setImageResource(
                        R.drawable.ic_current_location
                    )
                } else {
                    binding.searchFullScreenCurrentLocationImage.setImageResource(
                        R.drawable.ic_no_location
                    )
                }
            }
    }

    @UiThread
    override fun getLayoutId() = R.layout.fragment_search_fullscreen

    @UiThread
    private fun showCurrentLocationIdle() {
        binding.searchFullScreenCurrentLocationLayoutLoading.gone()
        binding.searchFullScreenCurrentLocationImage.visible()
    }

    @UiThread
    private fun showCurrentLocationLoading() {
        binding.searchFullScreenCurrentLocationLayoutLoading.visible()
        binding.searchFullScreenCurrentLocationImage.gone()
    }

    @UiThread
    private fun handleResult(
        searchFullScreenAdapter: SearchFullScreenAdapter,
        state: SearchMapState
    ) {
        // Loading shows the adapter placeholder. Success shows the items, and if the list is empty
        // also the no-results group. Failure shows no-results. Idle leaves the current UI as it
        // is.
        when (val locations = state.searchResultItemLocations) {
            is Loading -> {
                showLoadingResults(searchFullScreenAdapter)
            }
            is Success -> {
                showSearchResults(locations.data, searchFullScreenAdapter)
                if (locations.data.isEmpty()) {
                    showNoResults()
                }
            }
            is Failure -> {
                showNoResults()
            }
            Idle -> {
                // No-op
            }
        }
    }

    @UiThread
    private fun showNoResults() {
        binding.searchFullScreenResultRecycler.gone()
        // Forced fade-in, so the group shows on each call.
        binding.searchFullScreenNoResultGroup.fadeInAndVisible(force = true)
    }

    @UiThread
    private fun showLoadingResults(adapter: SearchFullScreenAdapter) {
        binding.searchFullScreenNoResultGroup.gone()
        // Replays the layout animation each time new content replaces the list.
        binding.searchFullScreenResultRecycler.scheduleLayoutAnimation()
        binding.searchFullScreenResultRecycler.visible()
        // The loading placeholder lives inside the adapter; the no-results group is hidden.
        adapter.showLoading()
    }

    @UiThread
    private fun showSearchResults(
        searchResults: List<SearchResultItem>,
        adapter: SearchFullScreenAdapter
    ) {
        binding.searchFullScreenNoResultGroup.gone()
        binding.searchFullScreenResultRecycler.scheduleLayoutAnimation()
        binding.searchFullScreenResultRecycler.visible()
        // An empty list is passed through here too; handleResult then covers it with the
        // no-results group.
        adapter.showItems(searchResults)
    }

    private fun createSpeechIntent(): Intent {
        // A free-form model, with language and prompt taken from string resources, so both follow
        // the app's localisation.
        val speechRecognitionIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognitionIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechRecognitionIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE,
            this.getString(R.string.speech_recognition_locale)
        )
        speechRecognitionIntent.putExtra(
            RecognizerIntent.EXTRA_PROMPT,
            this.getString(R.string.speech_recognition_prompt)
        )
        return speechRecognitionIntent
    }

    @UiThread
    private fun resetSearchState() {
        // Only ORIGIN_CHANGED stays on screen and returns to DEFAULT. Every other listed state
        // closes with a null result. A null value does nothing.
        when (viewModel.stateOfSearchView.value) {
            SEARCH_STATE_DEFAULT -> submitSearchResult(null)
            SEARCH_STATE_DEST_DEFAULT -> submitSearchResult(null)
            SEARCH_STATE_DEST_CHANGED -> submitSearchResult(null)
            SEARCH_STATE_ORIGIN_DEFAULT -> submitSearchResult(null)
            SEARCH_STATE_ORIGIN_CHANGED -> viewModel.updateStateToDefault()
            SEARCH_STATE_FAVORITE -> submitSearchResult(null)
        }
    }

    private fun submitSearchResult(selectedItem: SearchResultItem?) {
        // A second call before the pop, for example a double tap, returns here without logging or
        // setting another result.
        if (resultSubmitted) return
        resultSubmitted = true
        log(searchPageSelectResult)
        if (selectedItem != null) {
            // Only a real selection is recorded in the view model; the null paths skip this.
            viewModel.userSelectedResult(selectedItem)
        }

        // A null selectedItem yields a GetSearchResponse whose searchResultNto is null. Otherwise
        // the item's id, title and converted location are copied into the response.
        setResult(
            request = GetSearchRequest,
            result = GetSearchResponse(
                searchResultNto = selectedItem?.run {
                    SearchResultNto(
                        id = this.id,
                        location = this.location.toCoordinates(),
                        title = this.title
                    )
                }
            )
        )
        hideKeyboard()

        // Pops after 100 ms, once the keyboard has been hidden. The guard skips the pop if the
        // fragment or its view is gone by then.
        requireView().postDelayed({
            if (!isAdded || view == null) return@postDelayed
            completeOriginSelectionNow()
        }, COMPLETE_KEYBOARD_DELAY_TIME)
    }

    private fun completeOriginSelectionNow() {
        // Pops first. Then, only when a current-location origin exists and the state is one of the
        // initial states, it forwards that location with navArgs.params. For example, tapping
        // current location in DEFAULT fetches an address, resetSearchState submits null, and 100
        // ms later this method pops and calls locationSelected.
        findNavController().popBackStack()
        val originAddress = viewModel.validOriginAddress ?: return
        if (!isInitialState(viewModel.stateOfSearchView.value)) return
        navigator.locationSelected(
            findNavController(),
            navArgs.params,
            originAddress.location.toLatLng()
        )
    }

    /**
     * True only for DEFAULT, DEST_DEFAULT and ORIGIN_DEFAULT. The CHANGED states, FAVORITE and
     * null return false, so no origin is forwarded from them.
     */
    private fun isInitialState(value: Int?) =
        when (value) {
            SEARCH_STATE_DEFAULT,
            SEARCH_STATE_DEST_DEFAULT,
            SEARCH_STATE_ORIGIN_DEFAULT -> true

            else -> false
        }
}
