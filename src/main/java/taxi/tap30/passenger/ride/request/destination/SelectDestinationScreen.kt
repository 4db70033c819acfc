/*
 * A fragment where the passenger picks a ride destination. The point can come from the map
 * position under a pin, a search result, a navigator callback or a child smart preview screen.
 * When the view is created, the fragment sets up the map controller and the lifecycle-observing
 * containers, observes location and positions the camera. It then wires the pin and menu, handles
 * any pending deep link, embeds the child SmartPreviewScreen and schedules onboarding hints.
 * Single-point choices go through selectLocation, which hands params to DestinationNavigator and
 * records the point and zoom so a later view creation can re-centre the camera. titleFlow holds
 * the pin title: the hint overlay sets it, and map touches clear it.
 */
package taxi.tap30.passenger.ride.request.destination

import analytics.Logger
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.SelectDestinationScreenArgs
import com.zalrerex.cartographer.LatLng
import deeplink.DeepLinkRepository
import taxi.tap30.passenger.feature.home.ride.request.DeepLinkNavigator
import dimension.imperativeUiDp
import directions.GlobalDirections
import drawer.DrawerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import location.LocationViewModel
import locationnavigation.DestinationNavigator
import locationnavigation.DestinationNavigator.Context
import locationobserver.observeLocationViewModelForDestination
import mapcamera.CameraUpdate
import mapcontrol.MapControlViewModel
import mapcontrol.MapController
import mappin.MapPinDataSource
import maptitle.MapTitleSource
import maptitleholder.MapTitleHolder
import nearby.container.NearbyContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.errors2.RideRequestViewModel
import ui.safeclick.setSafeOnClickListener
import screencomponent.DestinationScreenComponent
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.tooltip.TooltipConfig
import taxi.tap30.passenger.ConfirmDestination
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkTarget
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HintType
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenDestinationSelectionBinding
import taxi.tap30.passenger.feature.home.favoritesuggestion.FavoriteSuggestionContainer
import taxi.tap30.passenger.feature.home.map.MapState
import taxi.tap30.passenger.feature.home.selectDestinationPinEvent
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer
import taxi.tap30.passenger.ride.request.map.container.SmoothCarMarkerContainer
import taxi.tap30.passenger.ride.request.smart_preview.SmartPreviewScreen
import taxi.tap30.passenger.ride.request.smart_preview.SmartPreviewViewModel
import app.tooltip.TooltipDirection
import core.ui.extension.gone
import core.ui.extension.visible
import app.ui.theme.title

class SelectDestinationScreen : BaseFragment() {
    override fun getLayoutId() = R.layout.screen_destination_selection

    val mapState by activityViewModel<MapState>()
    private val viewBinding by viewBound(ScreenDestinationSelectionBinding::bind)
    private val rideRequestViewModel by activityViewModel<RideRequestViewModel>()

    /**
     * Built lazily from mapControlViewModel, a lambda taking a LatLng and a Boolean that does
     * nothing, and a lambda that opens the turn-GPS-on destination and returns true.
     */
    private val mapController by viewModel<MapController> {
        parametersOf(
            mapControlViewModel,
            { _: LatLng, _: Boolean -> },
            {
                findNavController().navigate(GlobalDirections.actionGlobalTurnGpsOn())
                true
            }
        )
    }
    private val navArgs by navArgs<SelectDestinationScreenArgs>()
    private val deepLinkRepository by inject<DeepLinkRepository>()
    private val deepLinkNavigator by inject<DeepLinkNavigator>()

    private val locationViewModel by activityViewModel<LocationViewModel>()
    private val homeViewModel by activityViewModel<HomeViewModel>()
    private val smartPreviewViewModel by activityViewModel<SmartPreviewViewModel>()
    private val mapControlViewModel by activityViewModel<MapControlViewModel>()
    /**
     * The container receives camera-idle events as a flow, converted from the map state's LiveData
     * with asFlow.
     */
    private val nearbyContainer by inject<NearbyContainer> {
        parametersOf(this, mapState.cameraIdled.asFlow())
    }
    private val homeSafetyContainer by inject<HomeSafetyContainer> { parametersOf(this) }
    private val mapNeighborhoodContainer by inject<MapNeighborhoodContainer> { parametersOf(this) }
    private val mapPinDataSource by inject<MapPinDataSource>()
    private val mapPinContainer by inject<MapPinContainer> { parametersOf(this, mapPinDataSource) }
    private val favoriteSuggestionContainer by inject<FavoriteSuggestionContainer> { parametersOf(this) }
    private val smoothCarMarkerContainer by inject<SmoothCarMarkerContainer> { parametersOf(this) }
    private val favoriteMarkerMapContainer by inject<FavoriteMarkerMapContainer> { parametersOf(this) }
    private val destinationNavigator by inject<DestinationNavigator>()
    private val destinationScreenComponent by inject<DestinationScreenComponent> { parametersOf(this) }
    /**
     * Resolving this also resolves mapPinContainer, whose title LiveData is passed in with the map
     * state.
     */
    private val mapTitleSource by inject<MapTitleSource> {
        parametersOf(mapState, listOf(mapPinContainer.titleLiveData()))
    }
    private val mapTitleHolder by inject<MapTitleHolder> { parametersOf(mapTitleSource) }

    /**
     * Pending camera target. It is set from navigation args or by selectLocation, used once in
     * onViewCreated, then cleared.
     */
    private var locationLatLng: LatLng? = null
    /**
     * Becomes true only when the location callback runs with no pending target and
     * fallbackApplied(mapState) returns true. After that, later view creations skip location
     * observation.
     */
    private var isLocationObserved: Boolean = false

    /**
     * Passed to the location observer and set to true on its first callback, so later
     * registrations see the new value.
     */
    private var isLocationAutoSelected: Boolean = false

    /**
     * Keeps the zoom-out-to-13 fallback to at most once per fragment instance.
     */
    private var isFallbackApplied: Boolean = false

    /**
     * Cancelled in onPause.
     */
    private var hintJob: Job? = null
    override var drawerState: DrawerState = DrawerState.Unlocked

    /**
     * Zoom used when animating back to a pending target. selectLocation overwrites it with the
     * zoom the map had at that moment.
     */
    private var initialZoom: Float = 17f

    /**
     * A null value means no hint-driven title is shown on the pin.
     */
    private val titleFlow = MutableStateFlow<String?>(null)

    /**
     * Returns true for both handled request keys. This includes a search result with no location,
     * which is consumed without moving the map. Other requests go to the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        when (request) {
            GetSearchRequest -> {
                if (result is GetSearchResponse) {
                    // A null result or a null location stops here, before the child preview or the
                    // map is touched.
                    val location = result.result?.location ?: return true

                    (childFragmentManager.findFragmentByTag("SmartPreview") as? SmartPreviewScreen)
                        ?.comeFromSearch(result.result!!.title)

                    smartPreviewViewModel.smartPreviewState.value = SmartPreviewScreen.ScreenMode.Destination
                    // Centres on the searched point at zoom 17 with an animation duration of 500.
                    mapState.applyOnMap {
                        camera.animate(
                            CameraUpdate.newLatLngZoom(location.toLatLng(), 17f, 0f),
                            500
                        )
                    }
                }
            }

            ConfirmDestination -> {
                // Only an explicit true confirms. The map's current location is then selected as
                // not near the user.
                if (result == true) selectLocation(mapState.currentLocation(), false)
            }

            else -> return super.onResultProvided(request, result)
        }
        return true
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    /**
     * The navigator handles back first. Base handling runs only when the navigator returns false.
     */
    override fun onBackPressed(): Boolean {
        return destinationNavigator.backPressed(
            findNavController(),
            Context.Destination,
            navArgs.params
        ) || super.onBackPressed()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        mapController.setUp(
            mapFragmentId = null,
            lifecycleOwner = viewLifecycleOwner,
            isDrawerRedesign = rideRequestViewModel.isRideRequestRedesign()
        )

        // Adding and editing a destination both hide the prebook reminder.
        if (navArgs.params?.isAddingDestination == true) {
            viewBinding.screenPrebookReminder.gone()
        } else if (navArgs.params?.isEditingDestination == true) {
            viewBinding.screenPrebookReminder.gone()
        }

        // These containers follow the fragment lifecycle, while nearbyContainer follows the view
        // lifecycle.
        with(lifecycle) {
            addObserver(smoothCarMarkerContainer)
            addObserver(mapNeighborhoodContainer)
            addObserver(homeSafetyContainer)
            addObserver(favoriteMarkerMapContainer)
            addObserver(favoriteSuggestionContainer)
            addObserver(mapPinContainer)
        }

        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
        subscribeOnView(viewModel = smartPreviewViewModel) { state ->
        }
        mapState.applyOnMap { setPadding(0, 0, 0, 0) }

        // A camera centre passed in the navigation args becomes the pending target. It wins over
        // the zoom-out fallback below.
        navArgs.params?.cameraCenter?.toLatLng()
            ?.let { locationLatLng = it }

        // The navigator may pick a location itself when the screen is created, and again on
        // resume. Either way it goes through selectLocation with isNearUser false.
        destinationNavigator.screenCreated(findNavController(), Context.Destination, navArgs.params) {
            selectLocation(it, false)
        }

        if (!isLocationObserved) {
            locationViewModel.observeLocationViewModelForDestination(
                viewLifecycleOwner, isLocationAutoSelected
            )
            { fallbackApplied ->
                isLocationAutoSelected = true
                // For example, on the first callback with no pending target and a fallback that
                // returns true, observation stops for all later view creations.
                if (locationLatLng == null && fallbackApplied(mapState)) isLocationObserved = true
            }
        }

        // With a pending target, the camera animates there at initialZoom. For example, if the
        // zoom was 15.5 when a point was selected, returning to this view re-centres at 15.5.
        // Without one, and only the first time, the camera jumps to its current target at zoom 13
        // without animation.
        locationLatLng?.let {
            mapState.applyOnMap {
                camera.animate(
                    CameraUpdate.newLatLngZoom(it, initialZoom, 0f)
                )
            }
        } ?: run {
            if (!isFallbackApplied) {
                isFallbackApplied = true
                mapState.applyOnMap {
                    camera.move(
                        CameraUpdate.newLatLngZoom(camera.cameraPosition.target, 13f, 0f)
                    )
                }
            }
        }

        // Clearing it means the next view creation re-centres only if another selection happened
        // in between.
        locationLatLng = null

        setupDestinationPin()
        setupMenu()
        setupSmartPreview()

        // Any touch removes the hint-driven title so the pin falls back to its other title
        // sources.
        mapState.mapTouchEvents.observe(viewLifecycleOwner, Observer { isTouched ->
            if (isTouched) {
                clearTitle()
            }
        })

        setupHints()
    }

    /**
     * Hints are skipped if the general onboarding tutorial was shown. The destination onboarding
     * screen takes priority over the delayed tooltip, and it is marked as shown before navigating
     * so it appears once.
     */
    private fun setupHints() {
        viewBinding.run {
            if (homeViewModel.shownOnBoardingTutorial())
                return@run

            if (homeViewModel.shouldShowDestinationOnboardingTutorial()) {
                homeViewModel.shownDestinationOnboardingTutorial()
                findNavController().navigate(R.id.actionDestinationToOnborading)
                return
            }

            hintJob = lifecycleScope.launch {
                ensureActive()
                // The job waits 500 and then checks isAdded, because the fragment may have been
                // detached during the delay. onPause also cancels the job.
                delay(500)
                if (!isAdded)
                    return@launch

                if (homeViewModel.canShowDestinationFirstHint(HintType.SelectDestinationScreen)) {

                    // Waits until the pin has been laid out so the tooltip anchors to its measured
                    // position. The isShowing check prevents showing it twice.
                    destinationPin.doOnLayout {
                        if (!selectDestinationTooltipView.isShowing)
                            selectDestinationTooltipView.show(
                                destinationPin,
                                TooltipConfig {
                                    blurColorResourceId = R.color.circle_tooltip_blur
                                    animateTimer = 500
                                    focusMargin = 24.imperativeUiDp

                                    tutorial {
                                        margin = 24.imperativeUiDp
                                        titleSize = 20f
                                        text = getString(R.string.select_destination_hint_text)
                                        title = getString(R.string.select_destination_hint_title)
                                        textGravity = Gravity.CENTER
                                        titleGravity = Gravity.CENTER
                                        textColorResourceId = R.color.white
                                        direction = TooltipDirection.TOP
                                        destinationTooltipViewOverlay.visible()
                                    }

                                    // Tapping the tooltip itself marks the hint as seen.
                                    onClicked = { _, _ ->
                                        homeViewModel.hintIsSeen(
                                            HintType.SelectDestinationScreen,
                                            true
                                        )
                                    }
                                })
                    }

                } else {
                    // When the hint may not be shown, the overlay is hidden and any title is
                    // cleared.
                    destinationTooltipViewOverlay.gone()
                    clearTitle()
                }

                // The listener is installed in both branches. Dismissing the overlay marks the
                // hint seen, hides the tooltip and overlay, and pushes the select-destination
                // title into titleFlow for the pin.
                destinationTooltipViewOverlay.run {
                    setOnClickListener {
                        homeViewModel.hintIsSeen(HintType.SelectDestinationScreen, true)
                        selectDestinationTooltipView.hide()
                        destinationTooltipViewOverlay.gone()
                        titleFlow.value = getString(R.string.pin_select_destination_title)
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller's lifetime is tied to the view, so it is destroyed here rather than with
        // the fragment.
        mapController.destroy(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, unlike the creation callback, so the navigator can select a
        // location when returning to this screen.
        destinationNavigator.screenResumed(
            findNavController(), Context.Destination, navArgs.params
        ) { selectLocation(it, false) }
    }

    override fun onPause() {
        super.onPause()
        // setupHints runs only from onViewCreated, so a cancelled hint is not shown again on
        // resume unless the view is recreated.
        hintJob?.cancel()
    }

    private fun setupDestinationPin() {
        viewBinding.run {
            // The pin reacts to the container's title, map movement and touch events.
            destinationPin.attachTo(
                viewLifecycleOwner,
                mapPinContainer.titleLiveData(),
                mapState.onMapMoved,
                mapState.mapTouchEvents
            )
            // The pin container merges the hint title with the favorite-marker container's nearby
            // flow.
            mapPinContainer.setTitleFlows(
                titleFlow,
                favoriteMarkerMapContainer.nearbyFlow()
            )
            // Submitting the pin passes isNearUser as null, so selectLocation asks
            // locationViewModel whether the point is near the user.
            destinationPin.setSafeOnClickListener {
                Logger.log(selectDestinationPinEvent)
                submitCurrentLocation()
            }
        }
    }

    private fun setupMenu() {
        viewBinding.run {

            menuButton.setSafeOnClickListener {
                openMenu()
            }


            // Only Navigate deep links act here. The other kinds are matched and ignored.
            deepLinkRepository.currentDeepLink()?.let {
                when (it) {
                    is DeepLinkDefinition.Navigate -> {
                        deepLinkNavigator.navigate(
                            requireActivity(),
                            it.deepLinkDestination.destination
                        )
                    }

                    is DeepLinkDefinition.Action -> Unit
                    is DeepLinkDefinition.RideChat -> Unit
                    DeepLinkDefinition.Default -> Unit
                }
            }

            // Edit and add modes both swap the menu row for a back button.
            if (navArgs.params?.isEditingDestination == true) {
                showEditDestinationMode()
            } else if (navArgs.params?.isAddingDestination == true) {
                showAddDestinationMode()
            }
        }
    }

    /**
     * The child preview receives a position: for editing, editDestinationIndex()+1, so index 0
     * becomes 1; for adding, destinations.size+1, so two destinations give 3. Both branches assume
     * params and, when editing, the index are non-null.
     */
    private fun setupSmartPreview() {

        val smartPreviewScreen = SmartPreviewScreen()
        if (navArgs.params?.isEditingDestination == true) {
            SmartPreviewScreen.updateBundleForEditDestination(
                smartPreviewScreen,
                navArgs.params!!.editDestinationIndex()!! + 1
            )
        } else if (navArgs.params?.isAddingDestination == true) {
            SmartPreviewScreen.updateBundleForEditDestination(
                smartPreviewScreen,
                navArgs.params!!.destinations.size + 1
            )
        }

        // The tag here is the one onResultProvided looks up.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.smartPreviewNavHost,
                smartPreviewScreen,
                "SmartPreview"
            ).commit()
    }

    /**
     * Hides the menu row and makes the back control pop this screen off the back stack.
     */
    private fun showBackButton() {
        viewBinding.run {
            destinationMenuRow.gone()
            selectDestinationBack.root.run {
                visible()
                setSafeOnClickListener {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Switches the preview to destination mode and records the point and current zoom for
     * re-centring. It then passes params with the nearness flag to the navigator; a null
     * isNearUser is resolved by locationViewModel. If the params are null, the safe copy yields
     * null params.
     */
    private fun selectLocation(location: LatLng, isNearUser: Boolean? = null) {
        smartPreviewViewModel.smartPreviewState.value = SmartPreviewScreen.ScreenMode.Destination
        locationLatLng = location
        initialZoom = mapState.currentPosition().zoom
        destinationNavigator.locationSelected(
            findNavController(), Context.Destination, navArgs.params?.copy(
                isLocationNearUserLocation = isNearUser
                    ?: locationViewModel.isSelectedLocationNearUserLocation(location)
            ), location
        )
    }

    /**
     * Sends origin and destination together and always marks the point as not near the user.
     * Unlike selectLocation, it records no pending target or zoom.
     */
    fun rideSelected(
        origin: Coordinates,
        destination: Coordinates
    ) {
        destinationNavigator.locationSelected(
            findNavController(), Context.Destination,
            navArgs.params?.copy(origin = origin, isLocationNearUserLocation = false),
            destination.toLatLng()
        )
    }

    /**
     * A null location submits the map's current location with nearness computed. A given location
     * is selected as not near the user.
     */
    fun submitDestinationPressed(location: LatLng?) {
        if (location == null) submitCurrentLocation()
        else selectLocation(location, false)
    }

    fun params(): RequestRideNavigationParams? = navArgs.params

    private fun clearTitle() {
        titleFlow.value = null
    }

    private fun submitCurrentLocation() {
        return selectLocation(mapState.currentLocation(), null)
    }

    private fun showAddDestinationMode() {
        showBackButton()
    }

    private fun showEditDestinationMode() {
        showBackButton()
    }

    /**
     * Opens the favorites target through the deep-link navigator with the host activity.
     */
    fun navigateToFavorite() {
        deepLinkNavigator.navigate(
            requireActivity(), DeepLinkTarget.Favorites
        )
    }

}
