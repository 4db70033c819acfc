/*
 * Draws a ride on the map and keeps it in step with ride updates: the driver marker and its icon,
 * origin and destination markers, the line-service polyline with pickup and drop labels,
 * checkpoint labels and a safety dot. updateMap is the main entry: it stores the ride, picks the
 * checkpoints that apply, redraws polyline and markers, refreshes the safety dot, moves the driver
 * marker and asks the camera manager to refresh, changing zoom only when the ride status changed.
 * Camera move and idle callbacks project the labels, overlays and dots to screen points again. The
 * last ride, the last seen coordinates, ride ids and label texts are kept across calls, so line
 * labels are rebuilt only when their inputs change, and onViewAttached replays the last ride after
 * the map view is attached again.
 */
package ridemap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.map.overlay.AttachmentWithLatLng
import cartography.map.ApiUsageSource
import cartography.map.MapController2
import cartography.map.ScreenProjection
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget as c_2
import com.bumptech.glide.request.target.SimpleTarget as i
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import attachment.createComposableAttachments
import designsystem.components.GalrotixFab
import app.ui.view.dp
import map.driver.marker.DriverMarker
import app.android.ext.getTypeName
import app.android.ext.toLocaleDigits
import map.attachment.updateAttachments
import app.map.camera.AbstractRideMapCameraManager
import app.map.camera.LatLngBoundsCameraManager
import ride.map.camera.RideMapCameraViewModel
import app.map5.BaseMapController
import app.map5.MapView2
import app.map.overlay2.BitmapMarkerOverlay
import app.map.overlay2.CustomViewHolder
import app.compose.map.MarkerBitmapCache
import com.bumptech.glide.request.transition.Transition as b_2
import calendar.MapConstants as MapDimens
import app.datetime.format.minutes
import app.datetime.format.minus
import app.datetime.format.shouldShowRideExtraInfo
import app.map.origin.DestinationMarkerManager
import app.map.origin.OriginMarkerManager
import map.polyline.MapPolylineController
import editride.SafetyState
import taxi.tap30.passenger.R
import taxi.tap30.passenger.data.preferences.stringPref
import taxi.tap30.passenger.domain.entity.CarLocationDto
import taxi.tap30.passenger.domain.entity.CheckPoint
import taxi.tap30.passenger.domain.entity.CheckPointGoal
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.ui.safetyv2.SafetyRedDotView
import taxi.tap30.passenger.ui.widget.RideStatusLabelView

class RideMapPresenter(
    override val context: Context
) : BaseMapController(), MapView2 {

    /**
     * Last ride passed to updateMap; onViewAttached replays it and isMotoService reads its service
     * key.
     */
    private var ride: Ride? = null

    /**
     * Drop coordinates from the last line-service update, compared with each new set so drop
     * labels are rebuilt only when the set changes.
     */
    private val dropCoordinates = mutableListOf<Coordinates>()
    /**
     * Pickup coordinates from the last line-service update, used the same way as dropCoordinates
     * for pickup labels.
     */
    private val pickupCoordinates = mutableListOf<Coordinates>()
    /**
     * Set on each updateMap call: true only when extra info is present and its
     * shouldShowRideExtraInfo check passes for the ride.
     */
    var rideExtraInfoVisible = false
        private set
    private var rideExtraInfo: RideExtraInfo? = null
    /**
     * Camera manager built on this presenter; updateMap, map gestures and the my-location button
     * all go through it.
     */
    private val composeHost: AbstractRideMapCameraManager = LatLngBoundsCameraManager(this)
    var onCameraMove: (() -> Unit)? = null
    /**
     * Bitmap overlays for line labels; attachAllLayersNow attaches them, resetDriverMarker
     * detaches them and clearLineAttachments empties the list.
     */
    private val attachments = mutableListOf<BitmapMarkerOverlay>()
    /**
     * Marker bitmap cache shared with the origin marker manager; it reads the context through a
     * lambda.
     */
    internal val mapMarkerIconHolder = MarkerBitmapCache { context }
    internal val rideMapPresenterOriginMarkerManager = OriginMarkerManager(mapMarkerIconHolder)
    /**
     * The lambda reads view on every call, so the manager always works on the view attached at
     * that moment, or on null.
     */
    private val destinationMarkerManager = DestinationMarkerManager(this) { view }
    private val polylineManager = MapPolylineController { view }
    var originDotAttachment: CustomViewHolder? = null
    var destinationDotAttachment: CustomViewHolder? = null

    /**
     * Owns the driver marker and its icon state, including the isIconLoading flag that stops two
     * URL icon loads from running at once.
     */
    private val driverMarkerManager = DriverMarker { context }

    /**
     * Screen anchor and size of the driver label, used on every camera move.
     */
    private val driverLabelAttributes = TimeLabelAttributes()
    /**
     * Holder and label kind together, so detachLabels can reset the mapLabelAttached flag of the
     * matching entry in labelAttributes.
     */
    private var originLabelPair: Pair<CustomViewHolder, LabelKind>? = null
    private var destinationLabelPair: Pair<CustomViewHolder, LabelKind>? = null
    /**
     * Latest state from updateSafety; it is applied only on the next updateMap call or camera
     * callback.
     */
    private var safetyStatus: SafetyState? = null
    /**
     * Attributes per label kind; onCameraMove looks up the origin and destination entries to place
     * their labels.
     */
    private val labelAttributes = hashMapOf(
        LabelKind.DestinationLabel to TimeLabelAttributes(),
        LabelKind.OriginLabel to TimeLabelAttributes()
    )
    var onZoomChanged: ((Float) -> Unit)? = null

    /**
     * Status seen on the last camera refresh that changed zoom; null before the first updateMap
     * call.
     */
    private var lastRideStatus: RideStatus? = null
    /**
     * Distinct ride ids of the current checkpoints, replaced only when extra info is visible, the
     * id set changed and it holds more than one id.
     */
    private val checkpointRideIds = mutableListOf<RideId>()

    /**
     * Driver icon URL kept as a string preference under this key, so it persists beyond this
     * instance.
     */
    private var driverMarkerUrl by stringPref("DRIVER_MAP_MARKER_LATEST_URL", null)

    /**
     * Texts of the checkpoint labels last collected; a different list makes
     * collectCheckpointLabels clear the line attachments.
     */
    private val lineLabelTexts = mutableListOf<String>()
    /**
     * Created on first access, which happens in onCameraMove or resetDriverMarker, and that access
     * also creates driverLabelView.
     */
    private val driverLabelAttachment: CustomViewHolder by lazy { CustomViewHolder(driverLabelView) }
    private val originLabelAttachment: CustomViewHolder by lazy { CustomViewHolder(originLabelView) }
    private val destinationLabelAttachment: CustomViewHolder by lazy {
        CustomViewHolder(
            destinationLabelView
        )
    }

    private val driverLabelView: RideStatusLabelView by lazy {
        RideStatusLabelView(
            context
        )
    }

    private val originLabelView: RideStatusLabelView by lazy {
        RideStatusLabelView(
            context
        )
    }

    private val destinationLabelView: RideStatusLabelView by lazy {
        RideStatusLabelView(
            context
        )
    }

    /**
     * Read by updateDriverLocation; changing it takes effect only on the next driver location
     * update.
     */
    var shouldShowDriverMarker: Boolean = true

    init {
        // Puts the driver marker on the map once initialization allows; clearAll removes it the
        // same way.
        deferredApplyOnInitialize {
            driverMarkerManager.addTo(this)
        }
    }

    /**
     * Detaches the origin and destination time labels if they are attached and marks their
     * attributes as detached; a second call does nothing, because the pairs are set to null.
     */
    fun detachLabels() {
        deferredApply {
            destinationLabelPair?.let {
                detach(it.first)
                destinationLabelPair = null
                labelAttributes[it.second]?.mapLabelAttached = false
            }
            originLabelPair?.let {
                detach(it.first)
                originLabelPair = null
                labelAttributes[it.second]?.mapLabelAttached = false
            }
        }
    }

    override fun doOnMap(block: (MapController2) -> Unit) {
        // deferred hands the map controller to the block as its second argument; this adapts that
        // to the one-argument form MapView2 expects.
        deferred { _, it ->
            block(it)
        }
    }

    override fun resetPadding() {}

    /**
     * Clears every layer this presenter drew: driver marker, destination and origin markers, line
     * label overlays, safety dots and finally the whole view. onDestroyed calls it before the base
     * class cleanup.
     */
    fun clearAll() {
        deferredApplyOnInitialize { driverMarkerManager.removeFrom(this) }
        destinationMarkerManager.hideDestinationLocations()
        clearLineAttachments()
        rideMapPresenterOriginMarkerManager.hideOriginLocations(view)
        detachDots()
        view?.clearAll()
    }

    /**
     * Detaches both dot holders if present and sets them to null, so attachSafetyDotAt can create
     * a new safety dot later.
     */
    private fun detachDots() {
        deferredApply {
            originDotAttachment?.let {
                detach(it)
                originDotAttachment = null
            }

            destinationDotAttachment?.let {
                detach(it)
                destinationDotAttachment = null
            }
        }
    }

    suspend fun composeViewCreated(cameraViewModel: RideMapCameraViewModel) {
        composeHost.composeViewCreated(cameraViewModel)
    }

    /**
     * Reports the current map centre to the camera manager as a user touch; nothing happens while
     * mapCenter is null.
     */
    fun myLocationClicked() {
        mapCenter?.let { composeHost.userTouchedTheMap(it) }
    }

    override fun onCameraMoveStarted(reason: ApiUsageSource, projectionHandler: ScreenProjection) {
        // Only gesture-driven moves count as user touches; moves started by code leave the camera
        // manager as it is.
        if (reason == ApiUsageSource.API_GESTURE) {
            mapCenter?.let { composeHost.userTouchedTheMap(it) }
        }

        super.onCameraMoveStarted(reason, projectionHandler)
    }

    /**
     * On every camera move the three time labels, the origin and destination overlays and the
     * safety dots are projected to screen points again, so they stay pinned to their map
     * positions.
     */
    override fun onCameraMove(cameraPosition: CameraPosition, reason: ApiUsageSource) {
        super.onCameraMove(cameraPosition, reason)
        deferred { _, it ->
            positionLabelFromAttributes(it, driverLabelAttributes, driverLabelAttachment)
            positionLabelFromAttributes(
                it,
                labelAttributes[LabelKind.OriginLabel],
                originLabelAttachment
            )
            positionLabelFromAttributes(
                it,
                labelAttributes[LabelKind.DestinationLabel],
                destinationLabelAttachment
            )
            updateAttachments(it)
            positionLastLocationDots(it)
        }

        onCameraMove?.invoke()

        // The zoom callback fires only while a view is attached; onViewDetached also clears the
        // callback.
        if (view != null) {
            onZoomChanged?.invoke(cameraPosition.zoom)
        }
    }

    /**
     * On idle the dots and overlays get a final placement for the resting camera.
     */
    override fun onCameraIdle(reason: ApiUsageSource, projectionHandler: ScreenProjection) {
        super.onCameraIdle(reason, projectionHandler)

        deferred { _, it ->
            positionLastLocationDots(it)
            updateAttachments(it)
        }
    }

    /**
     * Pushes the current origin and destination overlay lists to the map controller for placement.
     */
    private fun updateAttachments(holder: MapController2) {
        holder.updateAttachments(rideMapPresenterOriginMarkerManager.originAttachments())
        holder.updateAttachments(destinationMarkerManager.destinationAttachments())
    }

    override fun onDestroyed() {
        clearAll()
        super.onDestroyed()
    }

    override fun viewCreated(fragment: Fragment) {
        composeHost.viewCreated(fragment)
    }

    /**
     * After a fresh attach the view is cleared and every layer attached again, then the last ride
     * is replayed so the map matches the state from before the detach.
     */
    override fun onViewAttached(view: MapController2) {
        super.onViewAttached(view)

        view.clearAll()
        attachAllLayersNow()

        ride?.let {
            updateMap(
                ride = it,
                rideExtraInfo = rideExtraInfo,
                driverMarkerUrl = driverMarkerUrl
            )
        }
    }

    /**
     * resetDriverMarker marks the driver icon as not loaded, so the next updateDriverLocation
     * loads it again for the new view.
     */
    override fun onViewDetached() {
        resetPadding()
        onZoomChanged = null
        resetDriverMarker()
        super.onViewDetached()
    }

    private fun clearDropCoordinates() {
        dropCoordinates.clear()
    }

    private fun clearPickupCoordinates() {
        pickupCoordinates.clear()
    }

    /**
     * Saves the URL, null included, and moves the driver marker if the ride has a driver location;
     * a ride without one changes only the stored URL.
     */
    fun updateDriverMarker(driverMarkerUrl: String?, ride: Ride) {
        this.driverMarkerUrl = driverMarkerUrl
        deferred { _, cartographyMapController ->
            ride.location?.driverLocation?.let { driverLocation ->
                updateDriverLocation(
                    mapView = cartographyMapController,
                    directionCarLocation = driverLocation,
                    url = driverMarkerUrl
                )
            }
        }
    }

    /**
     * Main entry for ride updates. The order matters: state is stored first, then polyline and
     * labels, then markers, whose assigned origins feed the destination manager, then checkpoint
     * labels, the safety dot, the driver marker and last the camera.
     */
    fun updateMap(ride: Ride, rideExtraInfo: RideExtraInfo?, driverMarkerUrl: String?) {
        this.ride = ride

        // A null URL keeps the stored preference, unlike updateDriverMarker, which overwrites it
        // with null.
        driverMarkerUrl?.let {
            this.driverMarkerUrl = it
        }

        this.rideExtraInfo = rideExtraInfo

        // Checkpoints count only when there are more than two; with one or two the list is empty,
        // so the size checks later in this class hold exactly when there are no checkpoints.
        val coordinates = rideExtraInfo?.checkpoints?.takeIf { it.size > 2 }.orEmpty()
        rideExtraInfoVisible = rideExtraInfo != null && rideExtraInfo.shouldShowRideExtraInfo(ride)
        updateLinePolylineAndLabels(ride, coordinates)
        showOriginAndDestination(ride, coordinates)

        // distinct drops repeats, since several checkpoints usually share a ride id.
        val rideIds = rideExtraInfo?.checkpoints?.map { it.rideId }?.distinct().orEmpty()

        // -1 when there is no extra info; isDriverArrivalCheckPoint compares each checkpoint step
        // with this value.
        val nextCheckPointStep: Int =
            rideExtraInfo?.nextCheckpointStep ?: -1

        updateCheckpointLabels(ride, coordinates, nextCheckPointStep)

        // The stored ids change only for visible extra info with at least two distinct rides; a
        // single-ride list leaves the previous ids in place.
        if (rideExtraInfoVisible && hasNewRideIds(rideIds) && rideIds.size > 1) {
            checkpointRideIds.clear()
            checkpointRideIds.addAll(rideIds)
        }

        updateSafetyDotFromStatus()

        deferred { _, cartographyMapController ->
            ride.location?.driverLocation?.let { carLocation ->
                updateDriverLocation(
                    mapView = cartographyMapController,
                    directionCarLocation = carLocation,
                    url = this.driverMarkerUrl
                )
            }

            // The last-location dots are placed again only while a safety check is in progress and
            // has a last location.
            if (safetyStatus is SafetyState.InProgress && (safetyStatus as SafetyState.InProgress).lastLocation != null) {
                positionLastLocationDots(cartographyMapController)
            }
        }

        // True on the first call, when lastRideStatus is null, and whenever the status differs;
        // for example ON_BOARD after DRIVER_ASSIGNED refreshes zoom once, and later updates with
        // the same status keep the user's zoom.
        val shouldUpdateZoom = lastRideStatus != ride.status

        composeHost.refreshRideCamera(
            ride,
            shouldUpdateZoom
        )

        if (shouldUpdateZoom) {
            lastRideStatus = ride.status
        }
    }

    /**
     * Draws the polyline and pickup and drop labels only for line-service rides with more than two
     * checkpoints; any other ride hides the polyline and detaches the time labels.
     */
    private fun updateLinePolylineAndLabels(ride: Ride, checkpoints: List<CheckPoint>) {
        val checkpointLatLng =
            checkpoints.map { LatLng(it.location.latitude, it.location.longitude) }
        if (ride.serviceKey == ServiceCategoryType.LINE.getTypeName() && checkpointLatLng.size > 2) {
            // The first list of each pair is used for change detection; the second, which holds
            // only other rides' points or the origin fallback, is where the labels go.
            val pickupPair = splitPickupCoordinates(checkpoints, ride)
            val dropPair = splitDropCoordinates(checkpoints, ride)
            val newDrop =
                hasNewDropCoordinates(dropPair.first)
            val newPickup =
                hasNewPickupCoordinates(pickupPair.first)
            // Labels are rebuilt only when the coordinate set changed, so repeated updates with
            // the same checkpoints do not stack labels.
            if (newDrop) {
                clearDropCoordinates()
                addDropCoordinates(dropPair.first)
                showLineLabel(
                    context.resources.getString(R.string.map_dropoff_label_text),
                    dropPair.second,
                    destinationMarkerManager.destinationAttachments()
                )
            }
            if (newPickup) {
                clearPickupCoordinates()
                addPickupCoordinates(pickupPair.first)
                showLineLabel(
                    context.resources.getString(R.string.map_pickup_label_text),
                    pickupPair.second,
                    rideMapPresenterOriginMarkerManager.originAttachments()
                )
            }

            polylineManager.showLinePolyline(checkpointLatLng)
        } else {
            polylineManager.hidePolyLine()
            detachLabels()
        }
    }

    /**
     * True when the two lists differ as sets: both are joined and every shared element removed.
     * Current [A, B] against stored [A] gives [A, B, A] minus {A}, that is [B], so true; [A]
     * against [A] leaves nothing, so false. Order and duplicates do not count.
     */
    private fun hasNewDropCoordinates(currentCoordinates: List<Coordinates>): Boolean {
        return (currentCoordinates + dropCoordinates - currentCoordinates.intersect(
            dropCoordinates
        )).isNotEmpty()
    }

    /**
     * Same set comparison as hasNewDropCoordinates, against the stored pickup coordinates.
     */
    private fun hasNewPickupCoordinates(currentCoordinates: List<Coordinates>): Boolean {
        return (currentCoordinates + pickupCoordinates - currentCoordinates.intersect(
            pickupCoordinates
        )).isNotEmpty()
    }

    /**
     * Only stores the state; the dots follow it on the next updateMap or camera callback.
     */
    fun updateSafety(safetyStatus: SafetyState?) {
        this.safetyStatus = safetyStatus
    }

    /**
     * An in-progress state attaches the red dot at the last location; any other state, null
     * included, detaches both dot holders.
     */
    private fun updateSafetyDotFromStatus() {
        when (val status = safetyStatus) {
            is SafetyState.InProgress -> {
                attachSafetyDotAt(status.lastLocation)
            }

            else -> {
                detachDots()
            }
        }
    }

    /**
     * Adds a composable floating button with the given text at each coordinate, writing the
     * overlays into the list that the marker manager gives.
     */
    private fun showLineLabel(
        labelText: String,
        coordinates: List<Coordinates>,
        overlays: MutableList<AttachmentWithLatLng>
    ) {
        createComposableAttachments(
            context,
            coordinates,
            overlays,
            coordinates
        ) { _, _ ->
            GalrotixFab(
                label = labelText,
                onClick = null,
            )
        }
    }

    /**
     * The origin manager returns the origins it assigned and the destination manager needs them,
     * so origin must be shown first.
     */
    fun showOriginAndDestination(ride: Ride, checkPoints: List<CheckPoint>) {
        val assignedOrigins = rideMapPresenterOriginMarkerManager.showOrigin(view, this, checkPoints, ride)
        destinationMarkerManager.showDestination(assignedOrigins, ride)
    }

    fun updateShouldShowDriverMarkerState(shouldShow: Boolean) {
        shouldShowDriverMarker = shouldShow
    }

    /**
     * Attaches the line overlays and both marker managers' layers once the map is initialized;
     * onViewAttached calls it after clearing the view.
     */
    private fun attachAllLayersNow() {
        deferredApplyOnInitialize {
            attachments.forEach { attach(it) }
            rideMapPresenterOriginMarkerManager.attachEverything(this)
            destinationMarkerManager.attachEverything(this)
        }
    }

    /**
     * Loads the default vehicle icon: the motorcycle drawable at motorSize for motorcycle rides,
     * otherwise the car drawable at carsSize. When the bitmap is ready the icon is marked loaded,
     * which stops further default loads in updateDriverLocation.
     */
    private fun loadDriverIcon(cartographyMapController: MapController2) {
        Glide.with(context)
            .asBitmap()
            .load(
                if (isMotoService()) {
                    R.drawable.ic_motor_new
                } else {
                    R.drawable.ic_cars_new
                }
            )
            .apply {
                if (isMotoService()) {
                    override(MapDimens.motorSize, MapDimens.motorSize)
                } else {
                    override(MapDimens.carsSize, MapDimens.carsSize)
                }
            }
            .into(object : c_2<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: b_2<in Bitmap>?
                ) {
                    driverMarkerManager.setDriverIconInitialization(true)
                    driverMarkerManager.updateDriverMarker(cartographyMapController, resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

            })
    }

    /**
     * Moves or hides the driver marker and, when the icon URL changed and no load is running,
     * fetches the new icon. Every way a load can end, success, failure, clear, stop or an
     * exception, sets isIconLoading back to false, or later URL changes would never load.
     */
    private fun updateDriverLocation(
        mapView: MapController2,
        directionCarLocation: CarLocationDto,
        url: String?
    ) {
        // An empty URL becomes null, so a missing and an empty URL compare the same in
        // driveUrlHasDiff.
        val finalMarkerUrl = if (!url.isNullOrEmpty()) url else null
        if (!driverMarkerManager.isDriverIconInitialized())
            loadDriverIcon(mapView)
        if (shouldShowDriverMarker) {
            driverMarkerManager.updateMarkerLocation(mapView, directionCarLocation)
        } else {
            // With the marker switched off it is removed from the map instead of moved; the icon
            // may still load below.
            deferredApplyOnInitialize {
                driverMarkerManager.removeFrom(this)
            }
        }
        try {
            if (!driverMarkerManager.isIconLoading && driverMarkerManager.driveUrlHasDiff(finalMarkerUrl)) {
                // The new URL is recorded before the load starts, so later calls with the same URL
                // skip loading even while this one runs.
                driverMarkerManager.updateDriverUrl(finalMarkerUrl)
                driverMarkerManager.isIconLoading = true
                Glide.with(context)
                    .asBitmap()
                    .load(finalMarkerUrl)
                    .override(MapDimens.carsSize, MapDimens.carsSize)
                    .into(object : i<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            super.onLoadCleared(placeholder)
                            driverMarkerManager.isIconLoading = false
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            driverMarkerManager.isIconLoading = false
                        }

                        override fun onStop() {
                            super.onStop()
                            driverMarkerManager.isIconLoading = false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: b_2<in Bitmap>?
                        ) {
                            // The bitmap is applied through deferred, while the loading flag is
                            // cleared right away.
                            deferred { _, it ->
                                driverMarkerManager.updateDriverMarker(it, resource)
                            }
                            driverMarkerManager.isIconLoading = false
                        }
                    })
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            driverMarkerManager.isIconLoading = false
        }
    }

    private fun isMotoService(): Boolean {
        // valueOf matches the enum constant name exactly; a null service key becomes an empty
        // string.
        val serviceCategoryItem = ServiceCategoryType.valueOf(ride?.serviceKey.orEmpty())
        return serviceCategoryItem == ServiceCategoryType.SOLLAFEN_MOTO
    }

    /**
     * Marks the driver icon as not loaded and detaches the line overlays, polyline, origin and
     * destination layers and the driver label, leaving the fields set so onViewAttached can attach
     * them again.
     */
    private fun resetDriverMarker() {
        driverMarkerManager.setDriverIconInitialization(false)
        deferredApplyOnInitialize {
            attachments.forEach { detach(it) }
            polylineManager.detachEveryThing(this)
            rideMapPresenterOriginMarkerManager.detachEverything(this)
            destinationMarkerManager.detachEverything(this)
            detach(driverLabelAttachment)
        }
    }

    private fun isDropPoint(point: CheckPoint) = point.goal == CheckPointGoal.DROP

    /**
     * Same set comparison as hasNewDropCoordinates: true when old and new ids differ in any
     * element, ignoring order and repeats.
     */
    private fun hasNewRideIds(newRideIds: List<RideId>): Boolean {
        val intersect = checkpointRideIds.intersect(newRideIds)
        return (checkpointRideIds + newRideIds - intersect).isNotEmpty()
    }

    /**
     * Translation is measured from the view's layout position, so the view's centre lands on the
     * point. With left 100 and width 54 the centre is 127; a point at x 200 gives translationX 73.
     */
    private fun positionSafetyDot(view: View, point: Point) {
        val location = Point(
            point.x - (view.left + view.width / 2),
            point.y - (view.top + view.height / 2)
        )
        view.translationX = location.x.toFloat()
        view.translationY = location.y.toFloat()
    }

    /**
     * Like positionSafetyDot, then 62 dp higher, so the view sits above the point instead of on
     * it.
     */
    private fun positionDriverLabel(view: View, point: Point) {
        val location = Point(
            point.x - (view.left + view.width / 2),
            point.y - (view.top + view.height / 2) - 62.dp
        )
        view.translationX = location.x.toFloat()
        view.translationY = location.y.toFloat()
    }

    /**
     * Skips a label with no anchor or a recorded width of zero; otherwise projects the anchor to
     * the screen and places the label there.
     */
    private fun positionLabelFromAttributes(
        cartographyMapController: MapController2,
        attributes: TimeLabelAttributes?,
        attachment: CustomViewHolder
    ) {
        attributes?.let {
            val timeLabelPoint = it.timeLabelPoint
            if (timeLabelPoint != null && it.timeLabelWidth != 0) {
                val point =
                    cartographyMapController.projectionHandler.toScreenLocation(timeLabelPoint)
                positionLabel(attachment.customView, point, it.timeLabelWidth, it.timeLabelHeight)
            }
        }
    }

    /**
     * Centres the label horizontally on the point and puts its bottom 5 dp above it. A 120 px wide
     * label at x 300 gets x 240.
     */
    private fun positionLabel(labelView: View, point: Point, width: Int, height: Int) {
        val marginPx = 5.dp
        labelView.x = (point.x - width / 2).toFloat()
        labelView.y = (point.y - (height + marginPx)).toFloat()
    }

    /**
     * While a safety check is in progress, projects its last location and puts the destination dot
     * centred on it and the origin dot above it; any other state leaves both where they are.
     */
    private fun positionLastLocationDots(cartographyMapController: MapController2) {
        when (val status = safetyStatus) {
            is SafetyState.InProgress -> {
                status.lastLocation?.let { lastLocation ->
                    lastLocation.toLatLng()?.let { latLng ->
                        destinationDotAttachment?.customView?.let { customView ->
                            val point =
                                cartographyMapController.projectionHandler.toScreenLocation(latLng)
                            positionSafetyDot(customView, point)
                        }

                        originDotAttachment?.customView?.let { customView ->
                            val point =
                                cartographyMapController.projectionHandler.toScreenLocation(latLng)
                            positionDriverLabel(customView, point)
                        }
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Creates the red dot only when none exists and the location converts to a LatLng; it is
     * positioned right away instead of waiting for the next camera move. An existing dot is kept.
     */
    private fun attachSafetyDotAt(lastLocation: Coordinates?) {
        deferredApplyOnInitialize {
            if (destinationDotAttachment == null) {
                destinationDotAttachment = if (lastLocation != null && lastLocation.toLatLng() != null) {
                    val customView = SafetyRedDotView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            54.dp,
                            54.dp
                        )
                    }
                    val dot = CustomViewHolder(customView)
                    attach(dot)

                    positionSafetyDot(
                        dot.customView,
                        projectionHandler.toScreenLocation(lastLocation.toLatLng())
                    )
                    dot
                } else {
                    null
                }
            }
        }
    }

    /**
     * True only for the next pickup step of this ride while a driver arrival estimate exists; that
     * checkpoint gets an ETA label instead of a pickup label.
     */
    private fun isDriverArrivalCheckPoint(
        ride: Ride,
        point: CheckPoint,
        nextCheckPointStep: Int
    ): Boolean {
        return point.step == nextCheckPointStep &&
            point.goal == CheckPointGoal.PICKUP &&
            ride.id == point.rideId &&
            ride.location?.driverArrivalEstimation != null
    }

    /**
     * Negative minutes are shown as 0, in locale digits.
     */
    private fun formatDriverEta(minutes: Int): String {
        val safe = minutes.coerceAtLeast(0)
        return if (safe == 1) {
            context.getString(R.string.ride_status_driver_eta_plural, safe.toLocaleDigits(false))
        } else {
            context.getString(R.string.ride_status_driver_eta_plural, safe.toLocaleDigits(false))
        }
    }

    /**
     * Clamps to 0 and picks the single string for exactly one minute, otherwise the plural one.
     */
    private fun formatMinutesLeft(minutes: Int): String {
        val safe = minutes.coerceAtLeast(0)
        return if (safe == 1) {
            context.getString(R.string.ride_status_minutes_left_single, safe.toLocaleDigits(false))
        } else {
            context.getString(R.string.ride_status_minutes_left_plural, safe.toLocaleDigits(false))
        }
    }

    /**
     * As updateMap passes either no checkpoints or more than two, size ≤ 2 means no checkpoints
     * here.
     */
    private fun isDriverArrivingSoon(ride: Ride, checkPointsSize: Int): Boolean {
        val eta = ride.location?.driverArrivalEstimation
        return ride.status == RideStatus.DRIVER_ASSIGNED && eta != null && checkPointsSize <= 2
    }

    private fun isOnBoardArrivingSoon(ride: Ride, checkPointsSize: Int): Boolean {
        return ride.status == RideStatus.ON_BOARD &&
            ride.location?.arrivalTime != null &&
            checkPointsSize <= 2
    }

    /**
     * Adds text and position together so both lists keep the same indexes.
     */
    private fun addLabel(
        texts: MutableList<String>,
        labelPositions: MutableList<LatLng>,
        point: LatLng,
        text: String
    ) {
        texts.add(text)
        labelPositions.add(point)
    }

    /**
     * Adds at most one label for a ride without checkpoints: the driver ETA at the origin while a
     * driver is assigned, or minutes left at the last destination while on board. The iconIds
     * entry is null for these.
     */
    private fun collectLabelsForRide(
        ride: Ride,
        checkPoints: List<CheckPoint>,
        iconIds: MutableList<Int?>,
        labels: MutableList<String>,
        labelPositions: MutableList<LatLng>
    ) {
        if (isDriverArrivingSoon(ride, checkPoints.size)) {
            iconIds.add(null)

            val dEta = ride.location?.driverArrivalEstimation

            val minutes = dEta?.coerceAtLeast(0)

            addLabel(
                labels,
                labelPositions,
                ride.origin.location.toLatLng(),
                minutes?.let { formatDriverEta(it) }.orEmpty()
            )
        } else if (isOnBoardArrivingSoon(ride, checkPoints.size)) {
            iconIds.add(null)
            val now = TimeEpoch.now()
            // A missing arrival time counts as epoch 0; the minute count is clamped to 0 before
            // formatting.
            val arrivalEpoch = ride.location?.arrivalTime ?: 0L
            val minutes = now.minus(TimeEpoch(arrivalEpoch)).minutes.toInt()
            addLabel(
                labels,
                labelPositions,
                ride.destinations.last().location.toLatLng(),
                formatMinutesLeft(minutes.coerceAtLeast(0))
            )
        }
    }

    private fun isPickupPoint(point: CheckPoint) = point.goal == CheckPointGoal.PICKUP

    /**
     * Builds parallel lists of icons, texts and positions, ride-level label first, then one entry
     * per checkpoint.
     */
    private fun updateCheckpointLabels(
        ride: Ride,
        checkPoints: List<CheckPoint>,
        nextCheckPointStep: Int
    ) {
        val iconIds = mutableListOf<Int?>()
        val labelPositions = mutableListOf<LatLng>()
        val labels = mutableListOf<String>()

        collectLabelsForRide(ride, checkPoints, iconIds, labels, labelPositions)
        collectCheckpointLabels(
            checkPoints,
            nextCheckPointStep,
            ride,
            iconIds,
            labels,
            labelPositions
        )
    }

    private fun collectCheckpointLabels(
        checkPoints: List<CheckPoint>,
        nextCheckPointStep: Int,
        ride: Ride,
        iconIds: MutableList<Int?>,
        labels: MutableList<String>,
        labelPositions: MutableList<LatLng>
    ) {
        // Each checkpoint gets one label: the driver ETA for the next pickup of this ride,
        // otherwise soon-pickup or soon-drop text for this ride's points and plain pickup or drop
        // text for other rides' points, each with a matching icon.
        checkPoints.forEach { point ->
            if (isDriverArrivalCheckPoint(ride, point, nextCheckPointStep)) {
                iconIds.add(R.drawable.ic_markeroperator_map)
                val minutes = ride.location?.driverArrivalEstimation
                    ?.toString()
                    ?.toLocaleDigits()

                val label = context.getString(R.string.ride_status_driver_eta, minutes)
                addLabel(labels, labelPositions, point.location.toLatLng(), label)
            } else {
                val isCurrentRidePoint = ride.id == point.rideId
                val isDrop = isDropPoint(point)
                val text = when {
                    isCurrentRidePoint && isDrop -> context.resources.getString(R.string.map_dropoff_label_soon_text)
                    isCurrentRidePoint -> context.resources.getString(R.string.map_pickup_label_soon_text)
                    isDrop -> context.resources.getString(R.string.map_dropoff_label_text)
                    else -> context.resources.getString(R.string.map_pickup_label_text)
                }

                val iconId = when {
                    isCurrentRidePoint && isDrop -> R.drawable.ic_line_service_dropoff
                    isCurrentRidePoint -> R.drawable.ic_markeroperator_map
                    isDrop -> R.drawable.ic_line_service_dropoff_scheduled
                    else -> R.drawable.ic_line_service_pickup_scheduled
                }

                iconIds.add(iconId)
                addLabel(labels, labelPositions, point.location.toLatLng(), text)
            }
        }

        // List equality compares the texts in order, so the line attachments are cleared only when
        // the label texts change; the new texts are then stored for the next comparison.
        if (lineLabelTexts != labels) {
            clearLineAttachments()
            labels.forEachIndexed { index, label ->
                labelPositions[index]
                lineLabelTexts.add(label)
            }
        }
    }

    /**
     * First: locations of all pickup checkpoints. Second: only those from other rides. With no
     * pickup checkpoints both fall back to the ride origin, so each list has at least one entry.
     */
    fun splitPickupCoordinates(
        checkPoints: List<CheckPoint>,
        ride: Ride
    ): Pair<List<Coordinates>, List<Coordinates>> {
        val serviceDropPoints = checkPoints.filter { isPickupPoint(it) }.takeIf { it.isNotEmpty() }
        return Pair(
            serviceDropPoints?.map { it.location } ?: listOf(ride.origin.location),
            serviceDropPoints?.filter { it.rideId != ride.id }?.map { it.location }
                ?: listOf(ride.origin.location)
        )
    }

    /**
     * Same shape as splitPickupCoordinates, for drop checkpoints; with none, both lists hold the
     * ride origin.
     */
    fun splitDropCoordinates(
        checkPoints: List<CheckPoint>,
        ride: Ride
    ): Pair<List<Coordinates>, List<Coordinates>> {
        val serviceDropPoints = checkPoints.filter { isDropPoint(it) }.takeIf { it.isNotEmpty() }
        return Pair(
            serviceDropPoints?.map { it.location } ?: listOf(ride.origin.location),
            serviceDropPoints?.filter { it.rideId != ride.id }?.map { it.location }
                ?: listOf(ride.origin.location)
        )
    }

    fun addPickupCoordinates(currentCoordinates: List<Coordinates>) {
        pickupCoordinates.addAll(currentCoordinates)
    }

    fun addDropCoordinates(currentCoordinates: List<Coordinates>) {
        dropCoordinates.addAll(currentCoordinates)
    }

    /**
     * Detaches the line overlays from the current view, if any, and empties both the overlay list
     * and the stored texts, so the next label collection counts as a change.
     */
    private fun clearLineAttachments() {
        attachments.forEach { view?.detach(it) }
        attachments.clear()
        lineLabelTexts.clear()
    }

    /**
     * Screen label data: the map anchor and the measured size in pixels;
     * positionLabelFromAttributes ignores an entry until it has an anchor and a non-zero width.
     */
    data class TimeLabelAttributes(
        var mapLabelAttached: Boolean = false,
        var timeLabelPoint: LatLng? = null,
        var timeLabelWidth: Int = 0,
        var timeLabelHeight: Int = 0
    )

    /**
     * Keys for labelAttributes and for the label pairs that detachLabels resets.
     */
    enum class LabelKind {
        OriginLabel,
        DestinationLabel
    }

    fun initializeView() {
        resetPadding()
    }
}
