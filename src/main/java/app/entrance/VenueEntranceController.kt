/*
 * Keeps a venue's entrances in step across nearby-search results, map overlays and observable
 * selection state. Nearby states arrive through nearbyReceived or setNearbyData. A changed venue
 * geometry triggers a full refresh that draws the venue polygon and entrance pins and publishes
 * the entrance list, while an unchanged geometry only reapplies the selected entrance. Selection
 * is held in selectedEntryFlow and changes through list taps, marker clicks collected in onCreate,
 * or automatic selection from the venue while canAutoSelect is true; map touches turn
 * auto-selection back on. All drawing runs through mapStateManager.applyOnMap, and entranceMarkers
 * mirrors which pins are attached.
 */
package app.entrance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.asFlow
import analytics4.log
import app.android.ext.createBitmapFromVector
import app.android.ext.triggerHapticFeedback
import app.dispatch.map
import ride.notification.toCoordinates
import app.location7.AbstractNearbyViewModel
import app.location7.FeedbackViewModel
import app.map.overlay.AnimatedMarker
import app.map.overlay.AnimatedMarker.Companion.asAnimatedMarker
import app.map.overlay.AnimatedMarker.Companion.attach
import app.map.overlay.AnimatedMarker.Companion.detach
import app.entrance.PinColor
import app.entrance.PinColor as MapColor
import app.map.overlay2.BitmapMarkerOverlay
import app.map.overlay2.DelegatingOverlay
import app.map.overlay2.MultiPolygonOverlay
import app.map.overlay2.PolylineOverlay
import app.map5.MapStateManagerViewModel
import app.ui.view.getColorFromTheme
import app.ui.view.getDp
import cartography.map.AnchorPosition
import cartography.map.CameraUpdate.Companion as CameraUpdateFactory
import cartography.map.HexColor
import cartography.map.MapController2
import com.zalrerex.cartographer.LatLng
import home.analytics.rideRequestEntranceClickEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nearby.api.Entrance
import nearby.api.NearbyVenue
import nearby.entrance.SelectedEntranceInfo
import taxi.tap30.api.SuggestionFeedback
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.riderequest.R

class VenueEntranceController(
    private val context: Context,
    private val mapStateManager: MapStateManagerViewModel,
    private val feedbackViewModel: FeedbackViewModel,
    private val isInOriginState: () -> Boolean
) {

    /**
     * Location of the last entrance the camera zoomed to; moveToEntranceIfNeeded skips the zoom
     * when the selected entrance is still here. Reset to null so the next venue zooms again.
     */
    private var lastLatLng: LatLng? = null
    /**
     * Set true by the map-move collector in onCreate, and only while entrances are listed.
     */
    var isAnimatingToNewPoint = false
    private var polygon: MultiPolygonOverlay? = null
    private var polyline: PolylineOverlay? = null
    private var polygonPoints: List<LatLng>? = null
    /**
     * Id of the pin last drawn bold, written by createEntranceEntry during a redraw, not by
     * setSelectedEntrance.
     */
    private var selectedEntranceId: String? = null
    private var nearbyData: AbstractNearbyViewModel.NearbyState? = null

    private val selectedEntryFlow = MutableStateFlow<SelectedEntranceInfo?>(null)
    /**
     * True until the user picks an entrance; while true, incoming venue states may replace the
     * selection and move the camera.
     */
    private var canAutoSelect = true

    /**
     * Each attached pin paired with its entrance; redraws diff against this list, so it must match
     * what is actually on the map.
     */
    private val entranceMarkers = mutableListOf<Pair<AnimatedMarker, Entrance>>()
    private val entrancesFlow = MutableStateFlow<List<Entrance>>(emptyList())
    private val entrancesState: StateFlow<List<Entrance>> = entrancesFlow
    /**
     * Last polygon color drawn, compared by isColorChanged to force a redraw when origin and
     * destination states switch.
     */
    private var mapColor = MapColor.BLUE

    /**
     * Last pin color drawn; redrawEntrances clears every marker when it differs from the current
     * state's color.
     */
    private var pinColor = PinColor.BLUE


    /**
     * JvmName is needed because the property's generated getter would clash with the explicit
     * getOriginPinBitmap function; the bitmap is built once, on first use.
     */
    @get:JvmName("originPinBitmapLazy")
    private val originPinBitmap by lazy {
        createBitmapFromVector(
            context,
            R.drawable.ic_origin_pin_entrance
        )
    }

    @get:JvmName("boldOriginPinBitmapLazy")
    private val boldOriginPinBitmap by lazy {
        createBitmapFromVector(
            context,
            R.drawable.ic_origin_pin_entrance_bold
        )
    }

    @get:JvmName("destinationPinBitmapLazy")
    private val destinationPinBitmap by lazy {
        createBitmapFromVector(
            context,
            R.drawable.ic_destination_pin_entrance
        )
    }

    @get:JvmName("boldDestinationPinBitmapLazy")
    private val boldDestinationPinBitmap by lazy {
        createBitmapFromVector(
            context,
            R.drawable.ic_destination_pin_entrance_bold
        )
    }

    fun getEntrancesFlow(): StateFlow<List<Entrance>> {
        return entrancesState
    }

    /**
     * Emits true whenever the published entrance list is non-empty.
     */
    val nearByFlow: Flow<Boolean>
        get() = entrancesFlow.map { entries ->
            entries.isNotEmpty()
        }

    val selectedEntranceIndex: StateFlow<Int?>
        get() = selectedEntryFlow.map { entry ->
            entry?.index
        }

    val selectedEntranceTitle: Flow<String?>
        get() = selectedEntryFlow.map { entry ->
            entry?.entrance?.title
        }

    private fun getOriginPinBitmap(): Bitmap {
        return originPinBitmap
    }

    private fun getBoldOriginPinBitmap(): Bitmap {
        return boldOriginPinBitmap
    }

    private fun getDestinationPinBitmap(): Bitmap {
        return destinationPinBitmap
    }

    private fun getBoldDestinationPinBitmap(): Bitmap {
        return boldDestinationPinBitmap
    }

    // Map event handlers
    fun onUpdateScreenState() {
        refreshVenue()
    }

    /**
     * Clicks on overlays that are not entrance pins find no entry and do nothing.
     */
    suspend fun onMarkerClick(clickedAttachment: DelegatingOverlay<*>) {
        findEntryByMarker(clickedAttachment)?.second?.let { entrance ->
            sendSuggestionFeedback(entrance)
            updateSelectedEntranceAndMoveToEntrance(entrance)
            log(rideRequestEntranceClickEvent)
        }
    }

    // Map event handler - manages flow collectors
    suspend fun onCreate() {
        // Each collector runs on its own, since a LiveData flow never completes
        coroutineScope {
            launch {
                mapStateManager.mapTouchEvents.asFlow().collect {
                    canAutoSelect = true
                }
            }
            // Marks the camera as moving only when entrances are shown, so plain map moves without
            // a venue leave the flag alone.
            launch {
                mapStateManager.mapMoveStarted.asFlow().collect {
                    if (getEntrancesFlow().value.isNotEmpty()) {
                        isAnimatingToNewPoint = true
                    }
                }
            }
            launch {
                mapStateManager.onAttachmentClicked.asFlow().collect { clickedAttachment ->
                    onMarkerClick(clickedAttachment ?: return@collect)
                }
            }
        }
    }

    // Map event handler - cleanup
    fun onDestroy() {
        // Passing an empty list detaches every existing pin, since none of their entrances appear
        // in it.
        showEntrances(emptyList())
        canAutoSelect = true
        entrancesFlow.update { emptyList() }
        lastLatLng = null
        mapStateManager.applyOnMap {
            clearPolygon(this)
        }
        nearbyData = null
    }

    fun nearbyReceived(nearbyData: AbstractNearbyViewModel.NearbyState) {
        // States arriving while the camera is flying are dropped entirely.
        if (mapStateManager.mapFlying.value) return
        // Only the geometry is compared: two missing geometries count as the same venue, so such a
        // state takes the selection-only path.
        if (isSameVenue(nearbyData)) {
            applyVenueSelection(nearbyData)
        } else {
            setNearbyData(nearbyData)
        }
    }

    fun setNearbyData(nearbyState: AbstractNearbyViewModel.NearbyState) {
        nearbyData = nearbyState
        refreshVenue()
    }

    fun isSameVenue(newState: AbstractNearbyViewModel.NearbyState): Boolean {
        val currentVenueGeometry = nearbyData?.venue?.geometry
        val newVenueGeometry = newState.venue?.geometry
        return currentVenueGeometry == newVenueGeometry
    }

    /**
     * Selection-only path for an unchanged venue: the pins stay, and only the bold pin is swapped
     * when the venue now suggests a different entrance.
     */
    fun applyVenueSelection(nearbyState: AbstractNearbyViewModel.NearbyState) {
        // Venue selection
        val prevSelectionId = selectedEntranceId
        applySelectedEntrance(nearbyState)
        selectEntranceIfChanged(nearbyState.venue?.selectedEntrance, prevSelectionId)
    }

    fun venueTitle(): String? {
        return nearbyData?.venue?.name
    }


    // UI Actions

    fun selectEntrance(index: Int) {
        // The haptic pulse fires before validation, so out-of-range or repeated taps still
        // vibrate.
        context.triggerHapticFeedback(10)

        // The range is 0 to size minus 1; with three entrances that is 0..2, and an empty list
        // gives an empty range, so every index returns.
        if (index !in 0..(entrancesState.value.size - 1)) return
        if (selectedEntryFlow.value?.index == index && selectedEntryFlow.value != null) {
            return
        }
        // Disables auto-selection so later venue states cannot override the user's choice until
        // the next map touch.
        canAutoSelect = false
        getEntranceAt(index)?.let { entrance ->
            val prevSelectionId = selectedEntranceId
            // The flow must hold the new entrance before the redraw, because createEntranceEntry
            // picks the bold pin by comparing against it.
            setSelectedEntrance(index, entrance)
             updateSelectionOnMap(entrance, prevSelectionId)
            zoomToEntranceOnMap(entrancesState.value[index])
        }
    }

    fun hideEntrance() {

        lastLatLng = null
        // Publishes an entry whose index and entrance are both null, rather than a null entry.
        setSelectedEntrance(null, null)
        canAutoSelect = true
        entrancesFlow.update { emptyList() }

        // A null venue clears the polygon and detaches every pin through the same path as a normal
        // refresh.
        updateVenue(null)
        nearbyData = null
    }

    private fun sendSuggestionFeedback(entrance: Entrance) {
        // Entrances without an id send no feedback.
        val entranceId = entrance.id ?: return
        feedbackViewModel.feedbackOccurs(
            SuggestionFeedback(
                entranceId,
                SuggestionFeedback.UserFeedback.YES,
                SuggestionFeedback.FeedbackType.ENTRANCE_SUGGESTION,
            )
        )
    }

    // private helpers
    private fun showEntrances(entrances: List<Entrance>) {
        mapStateManager.applyOnMap {
            redrawEntrances(
                entrances,
                this
            )
        }
    }

    /**
     * Reads from the stored venue's entrances, not from entrancesFlow.
     */
    private fun getEntranceAt(index: Int): Entrance? =
        nearbyData?.venue?.entrances?.getOrNull(index)

    private fun createEntranceMarker(
        entrance: Entrance,
        isOrigin: Boolean,
        isSuggested: Boolean
    ): AnimatedMarker {
        val pinBitmap = getPinBitmap(isOrigin, isSuggested)
        val bitmapOverlay = BitmapMarkerOverlay(
            pinBitmap,
            arrayOf(entrance.location.toCoordinates().toLatLng())
        ).apply {
            anchor = AnchorPosition.ANCHOR_CENTER
            // Pins sit above the venue polygon and outline, which drawPolygon places at z-index 2.
            zIndex = 5f
        }
        return bitmapOverlay.asAnimatedMarker(
            title = entrance.title
        )
    }

    private fun getPinBitmap(isOrigin: Boolean, isSuggested: Boolean): Bitmap {
        return if (isOrigin) {
            if (isSuggested) getBoldOriginPinBitmap() else getOriginPinBitmap()
        } else {
            if (isSuggested) getBoldDestinationPinBitmap() else getDestinationPinBitmap()
        }
    }

    /**
     * Stops silently when no venue is stored or the entrance id is not in the venue's list.
     */
    private suspend fun updateSelectedEntranceAndMoveToEntrance(entrance: Entrance) {
        nearbyData ?: return
        val entranceIndex = indexOfEntrance(entrance.id) ?: return

        canAutoSelect = false

        // Select entrance & move camera
        val prevSelectionId = selectedEntranceId
        setSelectedEntrance(entranceIndex, entrance)
        // Suspends 10 ms between publishing the selection and redrawing the pins.
        delay(10)
         updateSelectionOnMap(entrance, prevSelectionId)
        // Pans over 200 ms without changing zoom, unlike list selection, which zooms to level 17.
        animateCameraToPoint(entrance.location.toCoordinates().toLatLng())

    }

    private fun animateCameraToPoint(point: LatLng) {
        mapStateManager.applyOnMap { animateCameraTo(point, this) }
    }

    private fun setSelectedEntrance(index: Int?, entrance: Entrance?) {
        selectedEntryFlow.update {
            SelectedEntranceInfo(index, entrance)
        }
    }
    private fun indexOfEntrance(entranceId: String?): Int? {
        // An index of -1 from indexOfFirst becomes null. A null id matches the first entrance
        // whose id is also null.
        return nearbyData?.venue?.entrances?.indexOfFirst { it.id == entranceId }
            ?.takeIf { it >= 0 }
    }

    private fun refreshVenue() {
        val venue = nearbyData?.venue
        // A state without a venue takes the same teardown path as hideEntrance.
        if (venue != null) applyVenue(venue) else hideEntrance()
    }

    private fun applySelectedEntrance(nearbyState: AbstractNearbyViewModel.NearbyState) {
        nearbyState.venue?.let { venue ->
            updateSelection(venue.selectedEntrance, venue.getSelectedEntranceIndex(), venue.forceStick == true)
        }
    }

     /**
      * Order matters for observers: overlays are updated before the new list is published.
      */
     private fun updateVenue(venue: NearbyVenue?) {
        val newEntrances = venue?.entrances.orEmpty()
        updatePolygon(venue?.polygon())
        showEntrances(newEntrances)
        entrancesFlow.update { newEntrances }

    }


    private fun applyVenue(venue: NearbyVenue) {
        val selected = venue.selectedEntrance
        // The selection is updated before the pins are drawn, so the suggested entrance gets the
        // bold bitmap in the same redraw.
        updateSelection(selected, venue.getSelectedEntranceIndex(), venue.forceStick == true)
        updateVenue(venue)
        // indexOf gives -1 when the selected entrance is not in the list, and that value is
        // published as is.
        if (canAutoSelect) setSelectedEntrance(
            venue.entrances.indexOf(selected),
            selected
        )
    }

    /**
     * A null list clears the polygon. An empty list matches neither branch, so the existing
     * polygon stays.
     */
    private fun updatePolygon(polygonPoints: List<LatLng>?) {
        if (polygonPoints == null) {
            mapStateManager.applyOnMap { clearPolygon(this) }

            return
        }

        val color = mapColorFor(isInOriginState())
        // For example, the same points with the state switching from origin to destination change
        // the color from BLUE to BLACK, so the polygon is redrawn. The same points and color skip
        // the redraw.
        polygonPoints
            .takeIf { it.needsRedraw(color) }
            ?.let {
                mapStateManager.applyOnMap {
                    drawPolygon(this, color, it)
                }
            }
    }

     private fun redrawEntrances(
        entrances: List<Entrance>,
        map: MapController2
    ) {
        val isOrigin = isInOriginState()
        val newColor = pinColorFor(isOrigin)
        // A pin color change redraws every marker
        if (pinColor != newColor) {
            removeAllMarkers(map)
        }
        pinColor = newColor

        // Entrances with no marker yet, which become new pins.
        val otherEntrances = entrancesExcludingMarked(entrances)
        // Existing markers whose entrance is absent from the new list, which are detached. For
        // example, with markers for A and B and a new list of B and C, C is added, A is removed
        // and B is left untouched.
        val entrancesToAdd = entrancesNotMarked(entrances)

        showMarkers(map, entrancesToAdd, otherEntrances)
    }

    private fun mapColorFor(isOrigin: Boolean) =
        if (isOrigin) MapColor.BLUE else MapColor.BLACK


    private fun pinColorFor(isOrigin: Boolean) = if (isOrigin) PinColor.BLUE else PinColor.BLACK

    private fun needsSelectionUpdate(entrance: Entrance, selectedId: String?): Boolean {
        // True only when the entrance has an id, a previous bold id exists and the two differ.
        return isOtherEntrance(entrance, selectedId) && selectedId != null
    }

    private fun isOtherEntrance(entrance: Entrance, selectedId: String?) =
        entrance.id != null && entrance.id != selectedId


    private fun selectEntranceIfChanged(entrance: Entrance?, selectedId: String?) {
        if (entrance != null && needsSelectionUpdate(entrance, selectedId)) {
            updateSelectionOnMap(entrance, selectedId)
        }
    }

    private fun entrancesExcludingMarked(entrances: List<Entrance>) =
        entrances.filterNot { existing -> entranceMarkers.any { it.second.id == existing.id } }

    private fun entrancesNotMarked(entrances: List<Entrance>): List<Pair<AnimatedMarker, Entrance>> {
        val entranceIds = entrances.map { it.id }
        return entranceMarkers.filterNot { it.second.id in entranceIds }
    }

    private fun updateSelection(selected: Entrance, selectedIndex: Int, forceStick: Boolean) {
        // Runs when auto-selection is allowed or nothing has a selected index yet, so a user's
        // pick survives incoming states.
        if (canAutoSelect || selectedEntryFlow.value?.index == null) {
            moveToEntranceIfNeeded(selected, forceStick)
            setSelectedEntrance(selectedIndex, selected)
        }
    }

    private fun moveToEntranceIfNeeded(selected: Entrance, forceStick: Boolean) {
        // forceStick zooms even when the location has not changed since the last zoom.
        if (isNewLocation(selected) || forceStick) {
            lastLatLng = selected.location.toCoordinates().toLatLng()
            zoomToEntranceOnMap(selected)
        }
    }

    private fun isDifferentEntry(
        selected: Pair<AnimatedMarker, Entrance>?,
        oldEntry: Pair<AnimatedMarker, Entrance>?
    ) = selected != null && oldEntry != null && selected.second.id != oldEntry.second.id

    private fun updateSelectionOnMap(selected: Entrance, oldId: String?) {
        // Both ids must resolve to attached pins; if either pin is missing, nothing is redrawn.
        val selectedEntry = findEntryById(selected.id)
        val oldEntry = findEntryById(oldId)
        if (selectedEntry != null && oldEntry != null && isDifferentEntry(selectedEntry, oldEntry)) {
            mapStateManager.applyOnMap {
                showMarkerPair(
                    selectedEntry,
                    oldEntry,
                    this
                )
            }
        }
    }

    private fun zoomToEntranceOnMap(entrance: Entrance) {
        mapStateManager.applyOnMap { zoomToEntrance(entrance, this) }
    }

    private fun isSelectedLocation(entrance: Entrance): Boolean {
        // The bold pin is chosen by location equality, so every entrance sharing the selected
        // location is drawn bold.
        return entrance.location == selectedEntryFlow.value?.entrance?.location
    }

    private fun createEntranceEntry(
        entrance: Entrance,
        isOrigin: Boolean
    ): Pair<AnimatedMarker, Entrance> {
        val isSuggested = isSelectedLocation(entrance)
        if (isSuggested) {
            // Records which pin is bold; updateSelectionOnMap later uses this as the old id to
            // un-bold.
            selectedEntranceId = entrance.id
        }
        return createEntranceMarker(
            entrance,
            isOrigin,
            isSuggested
        ) to entrance
    }

    private fun isNewLocation(entrance: Entrance): Boolean {
        return lastLatLng != entrance.location.toCoordinates().toLatLng()
    }

    private fun findEntryById(entranceId: String?): Pair<AnimatedMarker, Entrance>? {
        // A null id returns null here, so pins for entrances without ids can never be found by id.
        if (entranceId == null) return null
        return entranceMarkers.firstOrNull { it.second.id == entranceId }
    }

    private fun findEntryByMarker(overlay: DelegatingOverlay<*>): Pair<AnimatedMarker, Entrance>? {
        // Matches the overlay wrapped by each AnimatedMarker against the clicked overlay.
        return entranceMarkers.find { it.first.marker == overlay }
    }

    private fun showMarkers(
        map: MapController2,
        entrancesToRemove: List<Pair<AnimatedMarker, Entrance>>,
        newEntrances: List<Entrance>,
    ) {
        // Read once, so every pin in one batch uses the same origin or destination bitmaps.
        val isOrigin = isInOriginState()
        detachMarkers(map, entrancesToRemove)
        val entrancesToDraw = newEntrances.map { entrance ->
            createEntranceEntry(entrance, isOrigin)
        }
        attachMarkers(map, entrancesToDraw)
    }

    private fun detachMarkers(
        map: MapController2,
        entrancesToRemove: List<Pair<AnimatedMarker, Entrance>>
    ) {
        // Removal from the list uses pair equality, so only the exact pairs passed in are dropped
        // before their markers are detached.
        entranceMarkers.removeAll(entrancesToRemove)
        entrancesToRemove.forEach {
            it.first.detach(map)
        }
    }

    private fun updateSelectionAndCloseOtherMarker(
        selectedEntry: Pair<AnimatedMarker, Entrance>,
        oldEntry: Pair<AnimatedMarker, Entrance>,
        map: MapController2
    ) {
        // Both pins are detached and recreated. The bold bitmap then follows the current
        // selection, swapping the emphasis from the old pin to the new one.
        val entranceMarkersToClose = listOf(
            selectedEntry,
            oldEntry
        )
        showMarkers(
            map,
            entrancesToRemove = entranceMarkersToClose,
            newEntrances = entranceMarkersToClose.map { it.second }
        )
    }

    /**
     * Attaches markers to the map
     * @param map The map controller to attach markers to
     * @param markers The markers to attach
     */
    private fun attachMarkers(
        map: MapController2,
        markers: List<Pair<AnimatedMarker, Entrance>>
    ) {
        // Markers are recorded before they are attached, keeping entranceMarkers aligned with what
        // findEntryByMarker searches.
        entranceMarkers.addAll(markers)
        markers.forEach { marker ->
            marker.first.attach(map)
        }
    }

    private fun List<LatLng>?.needsRedraw(color: MapColor): Boolean =
        !isNullOrEmpty() && ((!isSamePolygon(this)) || isColorChanged(color))

    private fun isSamePolygon(polygon: List<LatLng>?) =
        polygon == polygonPoints

    private fun isColorChanged(color: MapColor) = mapColor != color

    /**
     * Removes all markers from the map
     * @param map The map controller to remove markers from
     */
    private fun removeAllMarkers(map: MapController2) {
        // Copied first because detachMarkers removes entries from the list being iterated.
        val currentMarkers = entranceMarkers.toList()
        detachMarkers(map, currentMarkers)
    }

    /**
     * Draws a polygon on the map with the given color and points
     * @param map The map controller to draw the polygon on
     * @param color The color to use for the polygon
     * @param points The points defining the polygon
     */
    private fun drawPolygon(map: MapController2, color: MapColor, points: List<LatLng>) {
        // Clear any existing polygon
        clearPolygon(map)

        // Store state
        mapColor = color
        polygonPoints = points

        polygon = MultiPolygonOverlay(
            Pair(toHexColor(context.getColorFromTheme(getHighlightColorAttr())), listOf(points))
        ).apply {
            zIndex = 2f
        }

        // The outline is 3 dp wide and shares z-index 2 with the fill, below the pins.
        polyline = PolylineOverlay(getDp(3f)).apply {
            this.nodes = points
            this.color = context.getColorFromTheme(getHighlightBorderColorAttr())
            this.zIndex = 2f
        }

        // Add to map
        map.attach(polygon ?: return)
        map.attach(polyline ?: return)
    }

    /**
     * Clears the polygon from the map
     */
    private fun clearPolygon(map: MapController2) {
        val tempPolygon = polygon
        val tempPolyline = polyline
        // Fields are nulled before detaching, while the local copies keep the overlays reachable
        // for detach.
        polygonPoints = null
        polygon = null
        polyline = null
        tempPolygon?.let {
            map.detach(tempPolygon)
        }
        tempPolyline?.let {
            map.detach(tempPolyline)
        }
    }

    private fun animateCameraTo(point: LatLng, map: MapController2) {
        map.camera.animate(CameraUpdateFactory.newLatLng(point), 200)
    }

    private fun zoomToEntrance(entrance: Entrance, map: MapController2) {
        // Zoom level 17 is fixed, so any zoom the user chose is replaced.
        map.camera.animate(
            CameraUpdateFactory.newLatLngZoom(
                entrance.location.toCoordinates().toLatLng(), 17f
            )
        )
    }

    private fun showMarkerPair(
        selected: Pair<AnimatedMarker, Entrance>,
        oldEntry: Pair<AnimatedMarker, Entrance>,
        it: MapController2
    ) {
        updateSelectionAndCloseOtherMarker(
            selected,
            oldEntry,
            it
        )
    }

    /**
     * Picked from the current state on each call, so a polygon drawn after a state switch uses the
     * other palette.
     */
    fun getHighlightBorderColorAttr(): Int = when (isInOriginState()) {
        true -> R.attr.originMapHighlightBorderColor
        false -> R.attr.destinationMapHighlightBorderColor
    }

    fun getHighlightColorAttr(): Int = when (isInOriginState()) {
        true -> R.attr.originMapHighlightColor
        false -> R.attr.destinationMapHighlightColor
    }

    private fun toHexColor(color: Int): HexColor {
        // Rebuilding from the four channels yields the same packed ARGB int that was passed in.
        val colorInt = Color.argb(
            Color.alpha(color),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )

        // Masking with 0xFFFFFFFF gives the unsigned 32-bit value, padded to 8 digits with alpha
        // first. For example, opaque red 0xFFFF0000 gives "#FFFF0000", and
        // 0x00123456 gives "#00123456".
        return HexColor("#%08X".format(0xFFFFFFFF and colorInt.toLong()))
    }

    companion object
}
