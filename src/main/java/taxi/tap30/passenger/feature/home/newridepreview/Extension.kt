package taxi.tap30.passenger.feature.home.newridepreview

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.route.point.LocationNto
import at.RidePreviewInfoNto
import f50.LocationMarker
import f50.LocationPair
import k30.toSurgePricingNto
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import uh0.Ordinal
import v20.RidePreviewInfo
import w10.AddressedLocation
import w10.R

/**
 * Creates locationPairs from origin and destination
 *
 * @param context Injected context from the callers context
 * @param origin origin from which we draw the route
 * @param destinations Destination data for drawing the route
 * @param originLocation Addressed location of the origin, if any
 * @param destinationLocations Addressed locations of the destinations, if any
 * @param showRoute determines whether the route should be shown
 * @param type The appServiceType used in this location pair
 *
 * @return A [LocationPair] to be used to show on the map.
 */
fun createLocationPairs(
    context: Context,
    origin: Coordinates,
    destinations: List<Coordinates>,
    originLocation: AddressedLocation?,
    destinationLocations: List<AddressedLocation?>?,
    showRoute: Boolean,
    type: AppServiceType?
) = LocationPair(
    origin.toOriginWithTitle(context, originLocation, type),
    destinations.toLocationWithTitle(context, destinationLocations, type),
    showRoute
)

/**
 * Invokes [onChange] when the [View]'s height or visibility changes, until the lifecycle is paused
 *
 * @param lifecycleOwner Owner of the current lifecycle used to lifecycle aware manage data
 * @param onChange Lambda that will be called on size changes
 */
fun View.onViewSizeChangedListener(lifecycleOwner: LifecycleOwner, onChange: () -> Unit) {
    // The observer lives from the first ON_RESUME to the first ON_PAUSE. If the lifecycle is
    // already resumed here, androidx replays the missed events, so the listeners attach at once.
    // onChange can fire from either listener, so callers must tolerate repeated calls.
    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

        // Kept so the same instance can be removed on pause, because removal only matches the
        // object that was added.
        private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
        // Same reason as above: removal needs the exact listener instance that was added.
        private var layoutChangeListener: View.OnLayoutChangeListener? = null

        /**
         * Defines a callback for when a layout has been changed
         *
         * @param onChange This lambda should be executed if the height changes.
         *
         * @param v The current view whose layout has changed
         * @param left The new left bound
         * @param top The new top bound
         * @param right The new right bound
         * @param bottom The new bottom bound
         * @param oldLeft The left bound before this change
         * @param oldTop The top bound before this change
         * @param oldRight The right bound before this change
         * @param oldBottom The bottom bound before this change
         */
        private fun onLayoutChanged(
            onChange: () -> Unit,
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            /*
             Only changes of the top or bottom bound count here;
             changes of the width alone are ignored
             */
            if (top != oldTop || bottom != oldBottom) onChange()
        }

        // Bound to ON_RESUME, not ON_START, so it pairs with the ON_PAUSE removal below.
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onStart() {
            // Adds globalLayoutListener to tell us about changes in the view's visibility
            val visibilityListener = ViewVisibilityListener(this@onViewSizeChangedListener, onChange)
            // Adds an observer to be notified when a global layout occurs
            this@onViewSizeChangedListener.viewTreeObserver.addOnGlobalLayoutListener(
                visibilityListener
            )
            // Stored for onStop, which removes exactly this instance.
            globalLayoutListener = visibilityListener

            // Attaches an onLayoutChangeListener to detect layout changes
            val layoutListener = View.OnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                onLayoutChanged(onChange, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
            this@onViewSizeChangedListener.addOnLayoutChangeListener(layoutListener)
            // Stored for onStop, which removes exactly this instance.
            layoutChangeListener = layoutListener
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onStop() {
            // Clears globalLayoutListener to not get memory leak
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

            // Clears layoutListener
            removeOnLayoutChangeListener(layoutChangeListener)

            // The observer unregisters itself, so a later resume attaches nothing and onChange
            // stops for good.
            lifecycleOwner.lifecycle.removeObserver(this)
        }

    })
}

/**
 * Transforms a list of Coordinate to a list of Pairs of LocationMarkers
 *
 * @param context Injected context from the caller context
 * @param dropOffLocations dropOff locations
 * @param appServiceType to identify different service types
 *
 * @return list of pairs of [LocationMarker]
 */
fun List<Coordinates>.toLocationWithTitle(
    context: Context,
    dropOffLocations: List<AddressedLocation?>?,
    appServiceType: AppServiceType? = null,
): List<Pair<LocationMarker, LocationMarker?>> =
    mapIndexed { index, coordinates ->
        coordinates.toLatLng().let {
            // Delivery uses receiver titles; every other type, null included, uses destination
            // titles. A single destination gets an unnumbered title. Otherwise the ordinal is
            // 1-based: three destinations give ordinals 1, 2 and 3.
            val title = when (appServiceType) {
                AppServiceType.Delivery -> {
                    if (size == 1) {
                        context.getString(R.string.receiver_singular)
                    } else {
                        context.getString(R.string.receiver_plural, Ordinal.getOrdinal(index + 1))
                    }
                }
                else -> {
                    if (size == 1) {
                        context.getString(R.string.destination_marker_title_singular)
                    } else {
                        context.getString(
                            R.string.destination_marker_title, Ordinal.getOrdinal(index + 1)
                        )
                    }
                }
            }
            val marker = LocationMarker(it, title, coordinates.toString())
            // Addressed drop-offs are used only when the list matches the coordinate count, so
            // get(index) stays in range. A null list, a size mismatch or a null entry all give a
            // null second marker.
            val dropOff = dropOffLocations.takeIf { it?.size == size }
                ?.get(index)?.let { LocationMarker(it.location.toLatLng(), it.address, it.location.toString()) }
            // The first marker is always built from the coordinates. The second is the addressed
            // marker, or null.
            marker to dropOff
        }
    }

/**
 * Transforms a Coordinate to a Pair of LocationMarkers
 *
 * @param context Injected context from the caller context
 * @param originLocation addressed location
 * @param type the type of appservice used in currentLocation
 *
 * @return a [Pair] of [LocationMarker]
 */
fun Coordinates.toOriginWithTitle(
    context: Context,
    originLocation: AddressedLocation?,
    type: AppServiceType? = null
): Pair<LocationMarker, LocationMarker?> {
    return toLatLng().let {
        // Delivery labels the origin as sender; any other type, null included, uses the origin
        // title.
        val title = when (type) {
            AppServiceType.Delivery -> {
                context.getString(R.string.sender)
            }
            else -> {
                context.getString(R.string.origin_marker_title)
            }
        }
        val currentMarker = LocationMarker(it, title, toString())

        // A null originLocation leaves the second element of the pair null.
        val originMarker = originLocation?.let {
            LocationMarker(it.location.toLatLng(), it.address, it.location.toString())
        }
        currentMarker to originMarker
    }
}

/**
 * Copies fields one to one. Surge info, pick-up and drop-offs are converted to their Nto forms,
 * and null inputs stay null.
 */
fun RidePreviewInfo.toNto(): RidePreviewInfoNto {
    return RidePreviewInfoNto(
        ridePreviewServiceConfig = ridePreviewServiceConfig,
        currency = currency,
        key = key,
        isAvailable = isAvailable,
        notAvailableText = notAvailableText,
        disclaimer = disclaimer,
        subtitle = subtitle,
        prices = prices,
        pickupSuggestions = pickupSuggestions,
        surgePricingNto = surgePricingInfo?.let { it.toSurgePricingNto() },
        pickUpLocationNto = pickUpLocation?.let {
            LocationNto(
                location = it.location,
                address = it.address
            )
        },
        dropOffLocationsNto = dropOffLocations?.map {
            // Null entries are kept as null, so the list keeps its length and its positions still
            // line up with the destinations.
            it?.let {
                LocationNto(
                    location = it.location,
                    address = it.address
                )
            }
        },
        welcomeItems = welcomeItems,
        isAuthenticationRequired = isAuthenticationRequired
    )
}
