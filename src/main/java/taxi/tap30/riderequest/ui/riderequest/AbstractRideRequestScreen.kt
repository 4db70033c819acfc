/*
 * Gives ride request screens a shared base that wires up map, location-trouble and entrance
 * helpers. Koin and view-model delegates create these helpers lazily, and several of them are
 * built from the fragment and the subclass's rideRequestScreenState. onViewCreated attaches the
 * nearby container, and the entrance state holder when shouldAddCarMarkerContainer is true, to the
 * view lifecycle and registers the entrance controller. onDestroyView undoes these steps.
 * Location-trouble effects collected inside composition become navigation routes, GPS resolution
 * dialogs or haptic feedback.
 */
package taxi.tap30.riderequest.ui.riderequest

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow

import `as`.r0_2

import riderequest.viewmodel.BnplBlockerViewModel

import com.google.android.gms.location.LocationSettingsStatusCodes
import com.zalrerex.cartographer.LatLng

import compose.extension.LaunchOnce

import extensions.distanceTo
import app.android.ext.triggerHapticFeedback

import walking.ui.WalkingViewModel

import app.mylocation.LocationState

import app.locationtrouble.ui.LocationTroubleNavigationViewModel

import locationtroublenavigation.LocationTroubleNavigator
import app.locationtrouble.navigation.LocationTroubleRoute

import mapcamera.CameraUpdate

import mapnearby.MapNearbyContainer

import mappins.RideRequestMapPinsViewModel
import mappins.SuggestedMapPinsContainer

import mapstate.MapScreenStateHolder
import mapstate.MapStateManager

import navigator.AppNavigator

import app.entrance.EntranceController
import entrance.EntranceStateHolder

import z30.o_2
import z30.r_2

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.ride.request.RideRequestState

import app.rfo.RideForOthersViewModel

import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

/**
 * Base for ride request screens: subclasses supply rideRequestScreenState and decide through
 * shouldAddCarMarkerContainer whether entranceStateHolder observes the view lifecycle.
 */
abstract class AbstractRideRequestScreen : LayoutlessBaseFragment() {

	/**
	 * Scoped to this fragment, while mapStateManager and mapScreenStateHolder are shared at
	 * activity scope.
	 */
	val locationTroubleNavigationViewModel by viewModel<LocationTroubleNavigationViewModel>()
	val rideRequestMapPinsViewModel by viewModel<RideRequestMapPinsViewModel>()
	val mapStateManager by activityViewModel<MapStateManager>()
	val mapScreenStateHolder by activityViewModels<MapScreenStateHolder>()
	val rideForOthersViewModel: RideForOthersViewModel by viewModel()
	val bnplBlockerViewModel: BnplBlockerViewModel by viewModel()
	val walkingViewModel: WalkingViewModel by viewModel()
	val sollafenNavigator by inject<AppNavigator>()
	private val locationTroubleNavigator by inject<LocationTroubleNavigator>()
	/**
	 * Resolved on first access, so the abstract rideRequestScreenState is only read then; the
	 * trailing null fills a third injection parameter.
	 */
	val entranceController by inject<EntranceController> { parametersOf(this, rideRequestScreenState, null) }
	private val entranceStateHolder by inject<EntranceStateHolder> { parametersOf(this, rideRequestScreenState) }

	abstract val shouldAddCarMarkerContainer: Boolean
	/**
	 * Receives camera-idle events as a Flow, so resolving it also creates the activity-scoped
	 * mapStateManager.
	 */
	val mapNearbyContainer by inject<MapNearbyContainer> { parametersOf(this, mapStateManager.cameraIdled.asFlow()) }
	abstract val rideRequestScreenState: r0_2<RideRequestState>

	/**
	 * Lazy because requireContext throws until the fragment is attached.
	 */
	val suggestedMapPinsContainer by lazy {
		SuggestedMapPinsContainer(
			requireContext(),
			rideRequestMapPinsViewModel,
			mapStateManager,
			rideRequestScreenState,
			entranceController.selectedEntranceTitle,
			::animateMapToLocation
		)
	}

	@Composable
	fun ObserveLocationTroubleCommunicationEvents(navController: r_2) {
		LaunchOnce {
			locationTroubleNavigationViewModel.specificEffect.collect {
				when (it) {
					is LocationTroubleNavigationViewModel.Effect.LocationStateChanged -> navigateForLocationState(it.locationState, navController)
					is LocationTroubleNavigationViewModel.Effect.GpsResolution -> if (it.status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
						// 234 is the request code the activity's result callback receives for this
						// resolution.
						it.status.startResolutionForResult(requireActivity(), 234)
					}
					else -> {}
				}
			}
		}
	}

	fun o_2.addLocationTroubleNavGraph(navController: r_2) {
		locationTroubleNavigator.navGraph(
			this,
			navController,
			locationTroubleNavigationViewModel::turnOnGpsRequested
		)
	}

	/**
	 * Example: a target whose distanceTo from currentLocation is 0.05 returns without moving,
	 * while 0.1 or more goes on to forceAnimateMapToLocation.
	 */
	fun animateMapToLocation(latLng: LatLng) {
		// Skip camera moves to (almost) the current location
		if (mapStateManager.currentLocation().distanceTo(latLng) < 0.1) return

		forceAnimateMapToLocation(latLng)
	}

	fun enableLocationBlueDot() {
		context?.let { mapStateManager.applyOnMap { setMyLocationButtonEnabled(it, true) } }
	}

	fun forceAnimateMapToLocation(latLng: LatLng) {
		mapStateManager.applyOnMap {
			// Zooms to 17 over 800, and the last stuck location is updated in the same block right
			// after the animate call.
			camera.animate(CameraUpdate.newLatLngZoom(latLng, 17f, 0f), 800)
			rideRequestMapPinsViewModel.updateLastStuckLocation(latLng)
		}
	}

	private fun navigateForLocationState(
		state: LocationState,
		navController: r_2
	) {
		// Only these three states map to routes; Active and any other state navigate nowhere.
		when (state) {
			LocationState.GpsDisabled -> navController.navigate(LocationTroubleRoute.GpsOff.route)
			LocationState.PermissionNotGranted -> navController.navigate(LocationTroubleRoute.PermissionNotGranted.route)
			LocationState.NoisyLocation -> navController.navigate(LocationTroubleRoute.Noisy.route)
			else -> {}
		}

		// Every state other than Active triggers 200 of haptic feedback, including states that
		// have no route.
		if (state != LocationState.Active) context?.triggerHapticFeedback(200L)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Reverses onViewCreated; removing entranceStateHolder unconditionally is fine because
		// androidx Lifecycle ignores observers that were never added.
		viewLifecycleOwner.lifecycle.removeObserver(mapNearbyContainer)
		mapNearbyContainer.removeController(entranceController)
		viewLifecycleOwner.lifecycle.removeObserver(entranceStateHolder)
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		viewLifecycleOwner.lifecycle.addObserver(mapNearbyContainer)
		// entranceStateHolder only receives view lifecycle events when the subclass sets this
		// flag.
		if (shouldAddCarMarkerContainer) {
			viewLifecycleOwner.lifecycle.addObserver(entranceStateHolder)
		}
		// Registered on every view creation, so the matching removal in onDestroyView keeps the
		// same controller from being added twice.
		mapNearbyContainer.addController(entranceController)
	}
}
