/*
 * Runs the screen where a passenger confirms a ride's pickup point by moving a map pin, searching,
 * or accepting a suggestion. Nav arguments carry the ride request params, which are passed to the
 * navigator and to search, and the navigator's selection callback routes back into
 * onLocationSelected. Injected map containers are tied to the lifecycle and fed by a
 * PriorityController that chooses which suggestion source is active. The first-run tooltip gates
 * setupOriginPin, so pin titles and address observation start only once the hint is skipped or
 * dismissed. Shared flags (mapTouched, initialSuggestionApplied, fromSearchResult) decide when
 * camera moves and address updates are applied.
 */
package taxi.tap30.passenger.ride.request.origin

import analytics4.log
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrerex.cartographer.LatLng
import directions.GlobalDirections
import drawer.DrawerState
import extensions.distanceTo
import extensions.imperativeUiDp
import home.HomeHint
import home.R
import home.selectCurrentLocationEvent
import home.selectOriginEvent
import home.selectOriginPinEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mapcamera.CameraUpdate
import mappin.MapPinDataSource
import app.mylocation.MyLocationComponentViewModel
import mylocation.MyLocationViewModel
import navargs.OriginConfirmScreenArgs
import navigator.RideRequestNavigator
import nearby.container.NearbyContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pickupevents.pickupPageConfirm
import pickupevents.pickupPageSearchTap
import pickupevents.pickupPageView
import ui.safeclick.setSafeOnClickListener
import suggestion.EntranceSuggestionController
import suggestion.PriorityController
import taxi.tap30.SuggestedLocation
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.tooltip.TooltipConfig
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeHintViewModel
import taxi.tap30.passenger.feature.home.databinding.SelectOriginScreenBinding
import taxi.tap30.passenger.feature.home.map.MapState
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer
import taxi.tap30.passenger.ride.request.map.container.PickupSuggestionMapContainer
import taxi.tap30.passenger.ride.request.map.container.SmoothCarMarkerContainer
import taxi.tap30.passenger.ride.request.smart_preview.SmartPreviewViewModel
import app.ui.view.getColorFromTheme
import app.tooltip.TooltipDirection
import core.ui.extension.gone
import core.ui.extension.visible
import app.ui.theme.title

class OriginConfirmScreen : BaseFragment() {
  override var drawerState: DrawerState = DrawerState.Locked

  override fun getLayoutId() = R.layout.select_origin_screen

  private val viewBinding by viewBound(SelectOriginScreenBinding::bind)
  private val myLocationState: MyLocationViewModel by viewModel()
  private val navigator: RideRequestNavigator by inject()
  /**
   * Despite its name this holds the nav arguments; its params may be null and are forwarded as
   * they are to the navigator and to search.
   */
  private val rideRequestViewModel: OriginConfirmScreenArgs by navArgs()
  val mapState: MapState by activityViewModel()
  private val homeHintViewModel: HomeHintViewModel by activityViewModel()
  private var hintJob: Job? = null
  private var mapTouched = false
  /**
   * Built lazily on first use in onViewCreated from four inputs: the current map location, the
   * first pre-selected suggestion's location, the nearby entrance flow, and the first suggestion
   * that is not pre-selected. Its outputs turn the entrance, dynamic and static suggestion
   * controllers on or off.
   */
  private val priorityController by lazy {
    PriorityController(
      mapState::currentLocation,
      originSuggestions.originSuggestionFlow.map { findFirstPreSelectedSuggestion(it)?.location?.toLatLng() },
      originController.nearByFlow,
      originSuggestions.originSuggestionFlow.map { findFirstUnselectedSuggestion(it)?.location?.toLatLng() }
    )
  }
  /**
   * The first lambda is the camera callback. The second sends the user to the turn-GPS-on screen
   * and returns true.
   */
  private val myLocationController: MyLocationComponentViewModel by viewModel {
    parametersOf(
      myLocationState,
      { latLng: LatLng, enableUserDraw: Boolean ->
        // Once a pre-selected suggestion has placed the camera, only user-driven moves are applied
        if (enableUserDraw || !initialSuggestionApplied) {
          moveCameraTo(latLng, enableUserDraw)
          // Recorded so onLocationSelected can tell whether the chosen point is still where this
          // controller last put the camera.
          lastCameraTarget = latLng
        }
      },
      {
        findNavController().navigate(GlobalDirections.actionGlobalTurnGpsOn())
        true
      }
    )
  }
  private val mapPinDataSource: MapPinDataSource by inject()
  private val originController: EntranceSuggestionController by inject { parametersOf(this) }
  private val smoothCarMarkers: SmoothCarMarkerContainer by inject { parametersOf(this) }
  private val mapNeighborhoods: MapNeighborhoodContainer by inject { parametersOf(this) }
  private val originSuggestions: OriginSuggestionMapContainer by inject { parametersOf(this) }
  private val pickupSuggestions: PickupSuggestionMapContainer by inject {
    // Receives the first destination's coordinates, or null when the params or their destination
    // list are missing or empty.
    parametersOf(this, rideRequestViewModel.params?.destinations?.firstOrNull()?.toLatLng())
  }
  private val favoriteMarkers: FavoriteMarkerMapContainer by inject { parametersOf(this) }
  private val mapPins: MapPinContainer by inject { parametersOf(this, mapPinDataSource) }
  private val smartPreviewViewModel: SmartPreviewViewModel by activityViewModel()
  private var initialSuggestionApplied = false
  private val nearbyContainer: NearbyContainer by inject {
    // Fed by the camera-idle events of the shared map state, so nearby lookups follow where the
    // camera settles.
    parametersOf(this, mapState.cameraIdled.asFlow())
  }
  /**
   * Lazy, so the conversion to LiveData happens on first access from observeAddress or
   * applyNearbyAddress.
   */
  private val nearbyAddress: LiveData<String> by lazy { originController.nearbyFlow().asLiveData() }
  private var lastCameraTarget: LatLng? = null
  /**
   * Set when a search result moves the camera. setupMyLocation reads it once and clears it, so it
   * only affects the next setup.
   */
  private var fromSearchResult = false
  private var zoomLevel = 17f

  override fun onBackPressed(): Boolean = navigator.backPressed(
    findNavController(),
    RideRequestNavigator.Screen.RidePreview,
    rideRequestViewModel.params
  )

  override fun onDestroyView() {
    super.onDestroyView()
    // The location controller is released together with the view, and the pending hint coroutine
    // is cancelled so the delayed tooltip code cannot touch a destroyed binding.
    myLocationController.destroy(viewBinding.selectOriginMyLocation)
    hintJob?.cancel()
  }

  override fun onResultProvided(
    request: Any,
    result: Any
  ): Boolean {
    // Only search responses that carry a location move the camera. Any other result goes straight
    // to the superclass.
    if (result is GetSearchResponse) {
      result.result?.location?.let { coordinates ->
        fromSearchResult = true
        mapState.applyOnMap {
          camera.animate(
            CameraUpdate.newLatLngZoom(
              coordinates.toLatLng(),
              ZOOM_ZOOM_FRACTION,
              0f
            )
          )
          // The let block runs only when result.result has a location, so result.result is
          // non-null at this point.
          showAddress(result.result!!.title)
        }
      }
    }
    return super.onResultProvided(request, result)
  }

  override fun onResume() {
    super.onResume()
    // Resuming lets the navigator act again for the Origin screen, and any location it picks goes
    // through onLocationSelected.
    navigator.screenResumed(
      findNavController(),
      RideRequestNavigator.Screen.Origin,
      rideRequestViewModel.params
    ) { onLocationSelected(it) }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(
      view,
      savedInstanceState
    )
    // Reading priorityController here creates it, and creating it reads the suggestion containers.
    // Those containers are injected with this fragment as a parameter.
    originController.setEnableController(priorityController.entranceSuggestion)
    originSuggestions.setEnableDynamicController(priorityController.dynamicSuggestion)
    originSuggestions.setEnableStaticController(priorityController.staticSuggestion)
    // These containers follow the fragment lifecycle, while nearbyContainer follows the view
    // lifecycle because it is tied to view-bound state.
    lifecycle.addObserver(smoothCarMarkers)
    lifecycle.addObserver(mapNeighborhoods)
    lifecycle.addObserver(originSuggestions)
    lifecycle.addObserver(pickupSuggestions)
    lifecycle.addObserver(favoriteMarkers)
    lifecycle.addObserver(mapPins)
    viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
    nearbyContainer.addController(originController)
    subscribeOnView(myLocationState) {
      it.findMyLocationVisibility.onLoad { isVisible ->
        if (isVisible) viewBinding.selectOriginMyLocation.visible() else viewBinding.selectOriginMyLocation.gone()
      }
    }
    // The background is disabled here; it is also handed to search navigation.
    viewBinding.selectOriginBackground.isEnabled = false
    navigator.screenCreated(
      findNavController(),
      RideRequestNavigator.Screen.Origin,
      rideRequestViewModel.params
    ) { onLocationSelected(it) }
    setupMyLocation()
    setupSearchControls()
    observeMapTouches()
    // setupHints either calls postMapInit right away or delays it until the tooltip overlay is
    // dismissed, so the pin may not be wired yet when this returns.
    setupHints()
    // A pre-selected suggestion from the smart preview takes priority for the first camera
    // position.
    val location =
      smartPreviewViewModel.currentState.originSuggestions.firstOrNull { it.preSelected == true }
        ?.location
    if (location != null) {
      // Set before moving the camera, so later automatic moves from the location controller are
      // ignored and only user-driven ones apply.
      initialSuggestionApplied = true
      moveCameraTo(location.toLatLng(), false)
    }
    log(pickupPageView)
  }

  private fun findFirstUnselectedSuggestion(suggestions: List<SuggestedLocation>?) =
    suggestions?.firstOrNull {
      !it.isPreSelected()
    }

  private fun findFirstPreSelectedSuggestion(suggestions: List<SuggestedLocation>?) =
    suggestions?.firstOrNull {
      it.isPreSelected()
    }

  /**
   * A null flag counts as not pre-selected.
   */
  private fun SuggestedLocation.isPreSelected() = preSelected ?: false

  private fun setupMyLocation() {
    myLocationController.setUp(
      viewBinding.selectOriginMyLocation,
      viewLifecycleOwner,
      !fromSearchResult,
      myLocationState.isRideRequestRedesignOn()
    )
    fromSearchResult = false
    val backView = requireView().findViewById<View>(R.id.selectOriginBack)
    backView.setSafeOnClickListener {
      findNavController().popBackStack()
    }
  }

  private fun observeMapTouches() {
    mapState.mapTouchEvents.observe(viewLifecycleOwner, Observer { userTouched ->
      if (userTouched.not()) return@Observer
      mapTouched = true
    })
    // Each nearby update tries to refresh the shown address, subject to the touch gate in
    // applyNearbyAddress.
    nearbyContainer.addObserver {
      applyNearbyAddress()
    }
  }

  private fun navigateToSearch(focus: Boolean) {
    // Clearing the flag stops nearby lookups from overwriting the search box until the user
    // touches the map again.
    mapTouched = false
    searchnavigation.navigateToSearch(
      findNavController(),
      viewBinding.selectOriginBackground,
      viewBinding.selectOriginSearchBox.textBoxView(),
      viewBinding.selectOriginSubmit,
      mapState.currentLocation().toLatLng(),
      SearchFullScreenSource.Origin,
      rideRequestViewModel.params,
      focus
    )
  }

  private fun onLocationSelected(location: LatLng) {
    // A missing camera target counts as Float.MAX_VALUE, so nothing is logged. For example, a
    // target 3 units away by distanceTo is under 5 and logs the current-location event, while 12
    // units away does not.
    if ((lastCameraTarget?.distanceTo(location) ?: Float.MAX_VALUE) < 5f) {
      log(selectCurrentLocationEvent)
    }
    zoomLevel = mapState.currentPosition().zoom
    navigator.locationSelected(
      findNavController(),
      RideRequestNavigator.Screen.Origin,
      rideRequestViewModel.params,
      location
    )
  }

  private fun setupSearchControls() {
    // The box tap opens search without focus. The voice button passes true to request focus.
    viewBinding.selectOriginSearchBox.setBoxClickListener {
      navigateToSearch(false)
      log(pickupPageSearchTap)
    }
    viewBinding.selectOriginSearchBox.setOnVoiceClickListener {
      log(pickupPageSearchTap)
      navigateToSearch(true)
    }
    viewBinding.selectOriginSubmit.setSafeOnClickListener {
      log(pickupPageConfirm)
      log(selectOriginEvent)
      // Confirming takes the map's current location, that is, where the pin sits, as the origin.
      moveToCurrentLocation()
    }
  }

  private fun moveToCurrentLocation() {
    onLocationSelected(mapState.currentLocation())
  }

  private fun setupHints() {
    // When the hint is not allowed or a tooltip is already on screen, the pin is set up at once
    // and the overlay hidden, with no coroutine started.
    if (homeHintViewModel.canShowDestinationFirstHint(HomeHint.SelectOriginScreen).not() ||
      viewBinding.selectOriginTooltipView.isShowing) {
      postMapInit()
      viewBinding.originTooltipViewOverlay.gone()
      return
    }

    hintJob = lifecycleScope.launch {
      // Waits for layout to settle. The isAdded check then skips everything if the fragment was
      // detached in the meantime.
      delay(LAYOUT_DELAY_MILLIS)
      if (isAdded.not()) return@launch

      fun showTooltip() {
        viewBinding.selectOriginTooltipView.show(
          viewBinding.originPin,
          TooltipConfig {
            blurColorResourceId = R.color.circle_tooltip_blur
            animateTimer = HINT_ANIMATION_START_DELAY
            focusMargin = 24.imperativeUiDp

            tutorial {
              margin = TOOLTIP_MARGIN
              titleSize = TOOLTIP_TITLE_TEXT_SIZE
              text = getString(R.string.select_origin_hint_text)
              title = getString(R.string.select_origin_hint_title)
              textGravity = Gravity.CENTER
              titleGravity = Gravity.CENTER
              direction = TooltipDirection.TOP

              // The overlay becomes visible while the tutorial block is being configured, so it
              // covers the screen while the tooltip is up.
              viewBinding.originTooltipViewOverlay.visible()
            }
            onClicked = { _, _ ->
              homeHintViewModel.hintIsSeen(HomeHint.SelectOriginScreen, true)
            }
          }
        )

        // Dismissing through the overlay marks the hint seen, hides the tooltip and only then
        // starts pin setup.
        viewBinding.originTooltipViewOverlay.setOnClickListener {
          homeHintViewModel.hintIsSeen(HomeHint.SelectOriginScreen, true)
          viewBinding.selectOriginTooltipView.hide()
          postMapInit()
          viewBinding.originTooltipViewOverlay.gone()
        }
      }

      // If the pin already has a valid layout the tooltip is shown now. Otherwise a one-shot
      // listener removes itself on the first layout pass and shows it then.
      if (ViewCompat.isLaidOut(viewBinding.originPin) && !viewBinding.originPin.isLayoutRequested) {
        showTooltip()
      } else {
        viewBinding.originPin.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
          ) {
            view.removeOnLayoutChangeListener(this)
            showTooltip()
          }
        })
      }
    }
  }

  private fun setupOriginPin() {
    // The pin title comes from four nearby sources: origin suggestions, entrance controller,
    // pickup suggestions and favorites.
    mapPins.setTitleFlows(
      originSuggestions.nearbyFlow(),
      originController.nearbyFlow(),
      pickupSuggestions.nearbyFlow(),
      favoriteMarkers.nearbyFlow()
    )
    viewBinding.originPin.setTint(ContextCompat.getColor(requireContext(), R.color.black))
    viewBinding.originPin.attachTo(
      viewLifecycleOwner,
      mapPins.titleLiveData(),
      mapState.onMapMoved,
      mapState.mapTouchEvents
    )
    viewBinding.originPin.setSafeOnClickListener {
      log(selectOriginPinEvent)
      moveToCurrentLocation()
    }

    // Each non-null camera position is passed to the location state as the new map target.
    mapState.mapMovementsLiveData().observe(viewLifecycleOwner) { position ->
      position?.let { myLocationState.onMapMovement(it.target) }
    }
    // Address observation starts only here, so no nearby address is shown before the hint is
    // skipped or dismissed.
    observeAddress()
  }

  private fun applyNearbyAddress() {
    // Addresses are applied only after a user touch, so automatic camera moves do not replace what
    // the search box shows.
    if (!mapTouched) return
    val stateAddress = nearbyContainer.currentState().address
    // The LiveData value wins over the container state's address. If both are null, nothing
    // changes.
    val address = nearbyAddress.value ?: stateAddress ?: return
    showAddress(address)
  }

  private fun showAddress(address: String?) {
    viewBinding.selectOriginSearchBox.setAddress(address)
    viewBinding.selectOriginSearchBox.changeSearchBoxTextColor(
      getColorFromTheme(
        requireContext(), R.attr.colorTextSecondary
      )
    )
  }

  private fun moveCameraTo(
    latLng: LatLng,
    enableUserDraw: Boolean
  ) {
    mapState.applyOnMap {
      // Padding is reset so the animation centers on the point without offsets from earlier calls.
      setPadding(0, 0, 0, 0)
      camera.animate(CameraUpdate.newLatLngZoom(latLng, ZOOM_ZOOM_FRACTION, 0f))
    }
  }

  private fun observeAddress() {
    nearbyAddress.observe(viewLifecycleOwner, Observer {
      applyNearbyAddress()
    })
  }

  private fun postMapInit() {
    setupOriginPin()
  }

  /**
   * Returns empty extras instead of the fragment defaults.
   */
  override fun getDefaultViewModelCreationExtras(): CreationExtras =
    CreationExtras.Empty

  companion object {
    /**
     * Zoom used for every camera animation on this screen, both search results and suggestion or
     * location moves.
     */
    private const val ZOOM_ZOOM_FRACTION = 17f
    private const val LAYOUT_DELAY_MILLIS = 300L
    private const val HINT_ANIMATION_START_DELAY = 500L
    private const val TOOLTIP_MARGIN = 40
    private const val TOOLTIP_TITLE_TEXT_SIZE = 20f
  }
}
