/*
 * Runs the map screen where the rider picks a pick-up point: a centre pin and confirm button, a
 * search bar, nearby-car markers, origin hints, a prebook reminder and a safety button. onCreate
 * acts on navigation deep links and builds the navigation handler, onViewCreated wires the view
 * observers, and onResume positions the camera once through applyInitialCamera. searchLatLng,
 * pendingCameraLatLng and initialCameraApplied are shared between search and favorite results,
 * user-location updates and applyInitialCamera. Confirming an origin hands the coordinates to
 * homeViewModel.selectOrigin and then to originNavigationHandler. Markers attached to the map are
 * tracked in lists so onDestroyView can detach them.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import analytics4.log
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.android.ext.createBitmapFromVector
import ui.safeclick.setSafeOnClickListener
import com.zalrerex.cartographer.LatLng
import deeplinks.DeepLinkManager
import drawer.DrawerState
import framework.DrawerStateHolder
import framework.FragmentNavigator
import kotlinx.coroutines.launch
import mapkit.CameraUpdate
import mapkit.MarkerAnchor
import markers.ImageMarker
import mylocation.MyLocationComponent
import mylocation.MyLocationSettings
import taxi.tap30.passenger.feature.home.ride.request.DeepLinkNavigator
import nearby.container.NearbyContainer
import nearbycontroller.NearbyController
import nearbymap.NearbyMapStateProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import originplace.OriginPlaceController
import originscreen.EventDispatcher
import originscreen.OriginScreenArgs
import originsubscription.OriginSubscriptionViewModel
import originsuggestion.OriginSuggestionController
import safety.R as SafetyR
import safetyanalytics.SafetyEvents
import safetystatus.SafetyStatus
import search.navigateToSearch
import app.datetime.format.syncDeviceTimeWithServer
import statusbar.StatusBarHelper
import taxi.tap30.core.ui.view.MapPinView
import taxi.tap30.passenger.FavoriteResultNto
import taxi.tap30.passenger.FavoriteSelectionRequest
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.datastore.Prebook
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PoiItemV22
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.domain.util.deeplink.FragmentDestination
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.NearbyCar
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.LayoutSearchBarBinding
import taxi.tap30.passenger.feature.home.databinding.ScreenSelectOriginBinding
import taxi.tap30.passenger.feature.home.databinding.SelectOriginSafetyV3Binding
import taxi.tap30.passenger.feature.home.favorite.FavoriteBottomSheetDialog
import taxi.tap30.passenger.feature.home.favoritesuggestion.FavoriteSuggestionContainer
import taxi.tap30.passenger.feature.home.map.MapState
import taxi.tap30.passenger.feature.home.origin.OriginNavDirections
import taxi.tap30.passenger.feature.home.origin.OriginNavigationHandler
import taxi.tap30.passenger.feature.home.selectOriginEvent
import taxi.tap30.passenger.feature.home.selectOriginPinEvent
import taxi.tap30.passenger.feature.home.tapSearchBoxEvent
import taxi.tap30.passenger.feature.home.toEntity
import taxi.tap30.passenger.feature.ride.safetyv2.SafetyRideViewModel
import uikit.AppToast
import uikit.imperativeUiDp
import uikit.setVisible
import app.android.ext.slideUpAndVisible
import uikit.toLocalTime
import core.ui.extension.gone
import core.ui.extension.visible

class OriginScreen : AbstractRequestRideScreen(MapState.MapStateKind.SelectOrigin), DrawerStateHolder {
	override var drawerState: DrawerState = DrawerState.Unlocked
	private val eventDispatcher = EventDispatcher()
	override
	fun getLayoutId(): Int =
		R.layout.screen_select_origin_new

	private val args by navArgs<OriginScreenArgs>()

	private val deepLinkManager by inject<DeepLinkManager>()
	private val fragmentNavigator by inject<FragmentNavigator>()
	private val deepLinkNavigator by inject<DeepLinkNavigator>()
	/**
	 * Koin's inject resolves lazily, so the container is built on first use in onViewCreated, and
	 * it receives the camera-idle LiveData converted to a Flow.
	 */
	private val nearbyContainer by inject<NearbyContainer> {
		parametersOf(this@OriginScreen, mapState.cameraIdled.asFlow())
	}
	/**
	 * Building this provider reads hintController.hintLiveData, which forces the lazy
	 * hintController to be created too.
	 */
	private val nearbyMapStateProvider by inject<NearbyMapStateProvider> {
		parametersOf(mapState, listOf(hintController.hintLiveData))
	}
	/**
	 * Added to nearbyContainer in onViewCreated, so the provider's map state feeds the nearby
	 * controller.
	 */
	private val suggestionHandler by inject<NearbyController> {
		parametersOf(nearbyMapStateProvider)
	}
	private val favoriteSuggestionContainer by inject<FavoriteSuggestionContainer> {
		parametersOf(this@OriginScreen)
	}
	private
	/**
	 * Lazy because it needs requireContext() and mapState; both suggestion icons are rasterised
	 * from vectors and scaled to a 24 dp square with filtering.
	 */
	val hintController by lazy {
		OriginSuggestionController(
			getString(R.string.origin_suggestion_your_location_hint),
			getString(R.string.origin_suggestion_others_hint),
			createBitmapFromVector(requireContext(), R.drawable.ic_origin_suggestion_mine)
				.scale(24.imperativeUiDp, 24.imperativeUiDp, true),
			createBitmapFromVector(requireContext(), R.drawable.ic_origin_suggestion_others)
				.scale(24.imperativeUiDp, 24.imperativeUiDp, true),
			mapState,
			homeViewModel
		)
	}

	private val placeController by inject<OriginPlaceController>()
	private val safetyViewModel by inject<SafetyRideViewModel>()
	private val subscriptionHost by viewModel<OriginSubscriptionViewModel>()

	private lateinit var originNavigationHandler: OriginNavigationHandler
	private val viewBinding by viewBound(ScreenSelectOriginBinding::bind)
	private val safetyViewBinding by viewBound(SelectOriginSafetyV3Binding::bind)

	private val mapIconCache = mutableMapOf<Int, Drawable>()
	/**
	 * Car markers currently attached to the map; each drawCarIcons call detaches and replaces all
	 * of them, and onDestroyView detaches whatever is left.
	 */
	private val carIconOverlays = mutableListOf<ImageMarker>()
	/**
	 * Last driver list that was drawn, kept so refreshCarIcons can redraw the same cars when the
	 * car bitmap changes.
	 */
	private val nearbyDrivers = mutableListOf<NearbyCar>()
	/**
	 * Only detached and cleared in onDestroyView within this class.
	 */
	private val poiOverlays = mutableMapOf<PoiItemV22, ImageMarker>()

	/**
	 * Handed to hintController.create; applyInitialCamera sets it to false when the camera jumps
	 * to a search result.
	 */
	internal val carIconVisibility = MutableLiveData(true)

	override val showsNoInternetDialog = true

	/**
	 * Assigned in onViewCreated, so callbacks that can run before or after the view exists use
	 * safe calls.
	 */
	private var myLocationComponent: MyLocationComponent? = null
	private val searchViewBinding by viewBound(LayoutSearchBarBinding::bind)

	override
	fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Only Navigation deep links are acted on here; RideRequest links are handled in
		// onViewCreated (origin) and onResume (destinations only).
		deepLinkManager.currentDeepLink()?.let { deepLink ->
			when (deepLink) {
				is DeepLinkDefinition.Navigation -> {
					deepLinkNavigator.navigate(
						requireActivity(),
						deepLink.deepLinkDestination.destination
					)
				}

				else -> Unit
			}
		}

		// Created here so the lateinit is ready before onBackPressed or originSelected can run.
		originNavigationHandler = OriginNavigationHandler(findNavController(), deepLinkManager)
	}

	override fun navigate(navDirections: NavDirections) {
		findNavController().navigate(navDirections)
	}

	/**
	 * A null result from the handler means it did not consume the back press, so the superclass
	 * decides.
	 */
	override fun onBackPressed(): Boolean =
		originNavigationHandler.newOnBackPressed(args, homeViewModel.currentState.appServiceType) ?: super.onBackPressed()

	override fun onDestroyView() {
		super.onDestroyView()
		myLocationComponent?.destroy(viewBinding.myLocationComponentView)
		hintController.hide()
		hintController.clear()
		// Detaching goes through applyOnMap so it runs against the map instance; poi markers are
		// iterated over a copy because the map is cleared afterwards.
		mapState.applyOnMap {
			carIconOverlays.forEach { detach(it) }
			carIconOverlays.clear()
			poiOverlays.toMap().values.forEach { detach(it) }
			poiOverlays.clear()
		}
	}

	override
	fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Only one permission is requested under this code, so only grantResults[0] is checked; on
		// grant the component fetches the location it could not get before.
		if (requestCode == ACCESS_LOCATION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			myLocationComponent?.getLocation()
		}
	}

	override
	fun onResultProvided(request: Any, result: Any): Boolean {
		// A favorite bottom-sheet selection is consumed with no further action.
		if (request is FavoriteBottomSheetDialog.Selection.Request && result is FavoriteBottomSheetDialog.Selection.Response) {
			return true
		}

		// The view model always gets the converted result, even null; with a non-null result the
		// location is stored and the flag reset, so the next applyInitialCamera (on resume) moves
		// there. A null result falls through to the other checks and then to super.
		if (request is GetSearchRequest && result is GetSearchResponse) {
			homeViewModel.setSearchResult(result.result?.toEntity())
			result.result?.let {
				searchLatLng = it.location.toLatLng()
				initialCameraApplied = false
				return true
			}
		}
		// Same camera reset as a search result, plus the favorite's location is immediately
		// selected as the origin with isFFBO true.
		if (request is FavoriteSelectionRequest && result is FavoriteResultNto) {
			searchLatLng = result.location.toLatLng()
			initialCameraApplied = false
			originSelected(result.location.toLatLng(), true)
			return true
		}
		return super.onResultProvided(request, result)
	}

	override
	fun onResume() {
		// Status bar is made transparent and translucent before super.onResume.
		StatusBarHelper.zero(activity).darkStatusBarTint().translucent(true)
			.statusBarColor(android.R.color.transparent).dawn()
		super.onResume()
		// Top padding equals the status bar height so map content is not hidden under the
		// translucent bar.
		setPadding(
			0,
			requireContext().resources.getDimensionPixelSize(R.dimen.status_bar_height),
			0,
			0
		)
		// Runs on every resume, but applyInitialCamera is guarded by initialCameraApplied, so the
		// camera is repositioned only when a position is still pending.
		applyInitialCamera()
		handleDeepLinkDestination()
	}

	override
	fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The favorite container follows the fragment lifecycle, while the nearby container
		// follows the shorter view lifecycle.
		lifecycle.addObserver(favoriteSuggestionContainer)
		viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
		nearbyContainer.addObserver {
			view
		}
		nearbyContainer.addController(suggestionHandler)

		// Resolved on each view creation; the component receives the settings and this fragment,
		// and its style depends on the ride-request redesign flag.
		val settings by inject<MyLocationSettings>(mode = LazyThreadSafetyMode.NONE)
		val locationComponent by inject<MyLocationComponent> {
			parametersOf(settings, this@OriginScreen)
		}
		myLocationComponent = locationComponent
		locationComponent.setUp(
			view = viewBinding.myLocationComponentView,
			lifecycleOwner = viewLifecycleOwner,
			customStyle = settings.isRideRequestRedesignOn()
		)
		viewCreatedAt = System.currentTimeMillis()
		// The return value is ignored; if permission is missing it is requested, and a grant is
		// handled in onRequestPermissionsResult.
		checkLocationPermission()

		// Both the button and the pin select whatever coordinate is under the map centre at tap
		// time.
		viewBinding.selectOriginButton.setSafeOnClickListener {
			originSelected(isFFBO = false)
			log(selectOriginEvent)
		}

		homeViewModel.observe(viewLifecycleOwner) {}

		viewBinding.originPinImageView.attachTo(
			viewLifecycleOwner, mapState.onMapMoved, mapState.mapTouchEvents
		)
		viewBinding.originPinImageView.setSafeOnClickListener {
			originSelected(isFFBO = false)
			log(selectOriginPinEvent)
		}
		viewBinding.originPinImageView.attachOriginSuggestionHints(
			viewLifecycleOwner, hintController.hintLiveData
		)

		// The second argument is the inverse of args.isEdit.
		hintController.create(
			viewLifecycleOwner, !args.isEdit, carIconVisibility
		)

		viewBinding.prebookReminderContainer.setSafeOnClickListener {
			fragmentNavigator.showFragment(requireActivity(), FragmentDestination.PrebookList)
		}

		searchViewBinding.searchScreenBoxBackground.setSafeOnClickListener {
			openSearch()
			log(tapSearchBoxEvent)
		}

		searchViewBinding.searchScreenMenuButton.setSafeOnClickListener {
			openMenu()
		}
		searchViewBinding.searchScreenMenuButton.contentDescription =
			getString(R.string.open_menu_content_description)

		// A non-null reservation is shown after SHOW_PREBOOK_DELAY; null hides the reminder.
		homeViewModel.prebookLiveData.observe(viewLifecycleOwner) {
			if (it != null) {
				schedulePrebookReminder(it)
			} else {
				viewBinding.prebookReminderContainer.setVisible(false)
			}
		}

		// Every map move pushes the new centre to the place controller and the view model, then
		// re-checks car visibility against the zoom.
		mapState.onMapMoved.observe(viewLifecycleOwner) {
			mapState.currentLocation().let { camera ->
				placeController.mapMoved(camera)
				homeViewModel.updateOriginCamera(camera)
			}
			updateCarIconVisibility()
		}

		searchViewBinding.searchTitleText.text = getString(R.string.origin_search_bar_title)
		searchViewBinding.searchScreenBoxBackground.contentDescription =
			getString(R.string.origin_search_bar_title)

		// A new car bitmap redraws the stored drivers with it.
		homeViewModel.carIconBitmap.observe(viewLifecycleOwner) {
			refreshCarIcons()
		}

		// A loaded place updates the search box's accessibility text; while loading, a loading
		// message is set instead.
		placeController.placeData.observe(viewLifecycleOwner) {
			it.onLoad {
				updateSearchBoxAddress(it)
			}.onLoading {
				showLoading()
			}
		}

		ViewCompat.setElevation(viewBinding.selectOriginTooltip, 16f)

		// Waits for the map before selecting a RideRequest deep link's origin; the link is not
		// marked handled here.
		mapState.applyOnMap {
			deepLinkManager.currentDeepLink()?.let { deepLinkDefinition ->
				if (deepLinkDefinition is DeepLinkDefinition.RideRequest) {
					deepLinkDefinition.origin?.let { origin ->
						originSelected(origin, false)
					}
				}
			}
		}

		observeSafetyState()
		subscribeOnView(subscriptionHost, { _ -> })

	}

	override
	fun onViewInitialized(view: View) {
		super.onViewInitialized(view)
		with(viewBinding) {
			selectOriginButton.slideUpAndVisible(fadeIn = true)
		}
	}

	/**
	 * Returns true when fine location is already granted; otherwise it fires the request and
	 * returns false without waiting for the answer.
	 */
	fun checkLocationPermission(): Boolean {
		if (ContextCompat.checkSelfPermission(
				requireContext(),
				"android.permission.ACCESS_FINE_LOCATION"
			) == PackageManager.PERMISSION_GRANTED
		) {
			return true
		}
		requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), ACCESS_LOCATION_REQUEST_CODE)
		return false
	}

	fun showLoading() {
		searchViewBinding.searchScreenBoxBackground.contentDescription =
			getString(R.string.loading_message)
	}

	private fun openSearch() {
		navigateToSearch(
			findNavController(),
			searchViewBinding.searchScreenMenuButton,
			searchViewBinding.searchBarSearchIcon,
			searchViewBinding.searchTitleText,
			searchViewBinding.searchScreenBoxBackground,
			mapState.currentLocation().toLatLng(),
			getString(R.string.search_origin_hint)
		)
	}

	private fun showDestinationSelectedToast() {
		AppToast.makeText(
			requireContext(),
			getString(R.string.deeplink_destination_selected),
			Toast.LENGTH_LONG
		).show()
	}


	/**
	 * Enables the my-location button, then moves the camera only if
	 * hintController.moveToMyOrigin() returns false; the view model hears about the location in
	 * every case.
	 */
	fun updateUserLocation(latLng: LatLng, shouldWaitForMapLoad: Boolean) {
		mapState.applyOnMap {
			context?.let {
				setMyLocationButtonEnabled(it, true)
			}
		}
		if (!hintController.moveToMyOrigin()) {
			// With shouldWaitForMapLoad, a coroutine converts the point to screen space and back
			// before moving to zoom 17.
			if (shouldWaitForMapLoad) fragmentScope.launch {
				// Round-trips the location through screen space before moving the camera.
				with(mapState) {
					coordinatesToScreen(latLng)
						.let { screenLocationToCoordinates(it) }
						.let { coordinates ->
							mapState.applyOnMap {
								camera.move(CameraUpdate.newLatLngZoom(coordinates.toLatLng(), 17f))
							}
						}
				}
			}
			else {
				// Otherwise the location is parked as pending and is used only if
				// applyInitialCamera has not yet applied a search result or an args origin.
				pendingCameraLatLng = latLng
				applyInitialCamera()
			}
		}
		homeViewModel.userLocationUpdated(latLng)
	}


	internal fun updateSearchBoxAddress(place: Place) {
		with(searchViewBinding) {
			searchScreenBoxBackground.contentDescription = place.shortAddress
			searchScreenBoxBackground.announceForAccessibility(place.shortAddress)
		}
	}

	// Car markers are only shown from zoom level 15 up.
	private fun isZoomSufficient(): Boolean {
		// Example: zoom 14.9 hides car markers and zoom 15.0 shows them.
		val currentZoom = mapState.currentPosition().zoom
		return currentZoom >= 15f
	}

	private fun refreshCarIcons() {
		// A copy is passed because drawCarIcons clears nearbyDrivers before refilling it from its
		// argument; passing the live list would empty it first.
		drawCarIcons(nearbyDrivers.toList())
	}

	private fun drawCarIcons(drivers: List<NearbyCar>) {
		nearbyDrivers.clear()
		nearbyDrivers.addAll(drivers)
		// Requires carIconBitmap to hold a value; a null value throws here.
		val carIcon = homeViewModel.carIconBitmap.value!!
		mapState.applyOnMap {
			carIconOverlays.forEach { detach(it) }
			carIconOverlays.clear()
			// One centred marker per driver, rotated to the driver's bearing, with visibility set
			// from the current zoom.
			drivers.forEach { driver ->
				val marker = ImageMarker(
					carIcon,
					listOf(LatLng(driver.location.latitude, driver.location.longitude))
				)
				marker.rotation = driver.bearing
				marker.anchor = MarkerAnchor.ANCHOR_CENTER
				marker.isVisible = isZoomSufficient()
				attach(marker)
				carIconOverlays.add(marker)
			}
		}
	}

	private fun updateCarIconVisibility() {
		// Iterates a copy of the marker list.
		carIconOverlays.toList().forEach {
			it.isVisible = isZoomSufficient()
		}
	}

	private var viewCreatedAt: Long = 0L
	private fun schedulePrebookReminder(reservationDrawable: Prebook.Reservation) {
		// Posted on the button's view, so the reminder appears SHOW_PREBOOK_DELAY (300 ms) after
		// the reservation arrives.
		viewBinding.selectOriginButton.postDelayed({
			showPrebookReminder(reservationDrawable)
		}, SHOW_PREBOOK_DELAY)
	}

	private fun showPrebookReminder(reservation: Prebook.Reservation) {
		viewBinding.prebookReminderContainer.visibility = View.VISIBLE
		// The reservation time is converted to local time and inserted into the reserve string.
		viewBinding.prebookReminderContainer.text =
			requireContext().getString(R.string.reserve, reservation.time.toLocalTime())
	}

	/**
	 * The default latLng is the camera centre when the call is made. The second selectOrigin flag
	 * is true whenever any hint is showing (state not None). Navigation runs after selectOrigin
	 * returns, inside the same coroutine.
	 */
	private fun originSelected(latLng: LatLng = mapState.currentLocation(), isFFBO: Boolean) {
		fragmentScope.launch {
			homeViewModel.selectOrigin(
				latLng,
				hintController.hintLiveData.value !is MapPinView.HintState.None,
				false,
				isFFBO
			)
			originNavigationHandler.newOriginSelected(
				args,
				null,
				latLng,
				appServiceType = homeViewModel.currentState.appServiceType
			)
		}
	}

	private var searchLatLng: LatLng? = null
	private var initialCameraApplied = false

	/**
	 * Acts only in the SelectOrigin or SelectDestination map state, before the flag is set.
	 * Priority is search or favorite location, then the args origin, then the pending user
	 * location, then the view model's initial location.
	 */
	private fun applyInitialCamera() {
		mapState.applyOnMap {
			if (!initialCameraApplied && (mapState.currentState == MapState.MapStateKind.SelectOrigin || mapState.currentState == MapState.MapStateKind.SelectDestination)){
				searchLatLng?.let {
					// Car markers are switched off while the camera jumps to the searched spot.
					carIconVisibility.value = false
					fragmentScope.launch {
						camera.move(CameraUpdate.newLatLngZoom(it, 17f))
					}
					searchLatLng = null
					initialCameraApplied = true
				} ?: run {
					val originParams = args.params
					val origin = originParams?.origin?.toLatLng()
					origin?.let { originLatLng ->
						fragmentScope.launch {
							mapState.applyOnMap {
								camera.move(CameraUpdate.newLatLngZoom(originLatLng, 17f))
							}
						}
						initialCameraApplied = true
					} ?: run {
						if (pendingCameraLatLng != null) {
							// The pending location also becomes the view model's origin camera,
							// and it is cleared once applied.
							homeViewModel.updateOriginCamera(pendingCameraLatLng!!)
							camera.move(
								CameraUpdate.newLatLngZoom(
									pendingCameraLatLng!!,
									17f
								)
							)
							hintController.mapMovementUpdated()
							initialCameraApplied = true
							pendingCameraLatLng = null
						} else {
							// This fallback leaves initialCameraApplied false, so a later user
							// location or search result can still move the camera.
							homeViewModel.updateOriginCamera(homeViewModel.initialLocation)
							camera.move(
								CameraUpdate.newLatLngZoom(
									homeViewModel.initialLocation,
									17f
								)
							)
							hintController.mapMovementUpdated()
						}
					}
				}
			}
		}
	}

	private var pendingCameraLatLng: LatLng? = null

	private fun handleDeepLinkDestination() {
		deepLinkManager.currentDeepLink()?.let { deepLink ->
			if (deepLink is DeepLinkDefinition.RideRequest && deepLink.destinations.isNotEmpty() && deepLink.origin == null) {
				showDestinationSelectedToast()
				deepLinkManager.deepLinkHandled(deepLink)
			}
		}
	}

	private fun observeSafetyState() {
		safetyViewModel.observe(viewLifecycleOwner) {
		}

		safetyViewModel.status.observe(viewLifecycleOwner) { status ->
			if (!safetyViewModel.currentState.isSafetyV3Enabled) {
				viewBinding.selectOriginSafetyV3Section.root.gone()
				return@observe
			}
			when (status) {
				is SafetyStatus.Available -> {
					val expiredAt = status.expiredAt
					// A null expiry counts as expired. Otherwise the expiry is synced with server
					// time, and zero or negative time left hides the section.
					val isExpired = expiredAt == null || syncDeviceTimeWithServer(expiredAt).diffToNow() <= 0L

					viewBinding.selectOriginSafetyV3Section.root.setVisible(!isExpired)
				}

				is SafetyStatus.InProgress -> {
					viewBinding.selectOriginSafetyV3Section.root.visible()
					safetyViewBinding.safetyV3SafetyFab.isInProgress(true)
					safetyViewBinding.safetyV3SafetyFab.text = getString(SafetyR.string.safety_in_progress)
				}

				SafetyStatus.NotAvailable -> {
					viewBinding.selectOriginSafetyV3Section.root.gone()

				}
			}
		}

		// Opens the safety share dialog with "origin" as its argument.
		safetyViewBinding.safetyV3SafetyFab.setOnClickListener {
			log(SafetyEvents.safetyAfterRideSelect)
			findNavController().navigate(
				OriginNavDirections.actionGlobalSafetyWithShareDialog("origin")
			)
		}
	}


	companion object {
		/**
		 * Shared by the permission request and its result check, which must match.
		 */
		private const val ACCESS_LOCATION_REQUEST_CODE = 0
		private const val SHOW_PREBOOK_DELAY = 300L
		private const val animateToLocationDelay = 300L
	}
}
