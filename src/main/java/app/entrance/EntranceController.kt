/*
 * Draws a venue's outline and its entrance pins on the map, and tracks which entrance is selected
 * in state flows that other code reads. Nearby data enters through nearbyReceived. A change in
 * venue geometry goes through refreshFromVenue to a full redraw: the camera moves, the polygon is
 * rebuilt and markers are diffed. The same geometry only swaps the pin bitmaps of the old and new
 * selected entrance. The marker list, the drawn polygon fields and the selectionAllowed flag are
 * shared by all these paths. A user pick locks out venue-driven selection until the next map
 * touch. onCreate observes viewLifecycleOwner, so it must run after the fragment's view exists.
 */
package app.entrance

import android.graphics.Bitmap
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import analytics4.log
import app.android.ext.createBitmapFromVector
import app.android.ext.triggerHapticFeedback
import app.dispatch.map
import app.location7.AbstractNearbyViewModel
import app.location7.FeedbackViewModel
import app.map.overlay.AnimatedMarker
import app.map.overlay.AnimatedMarker.Companion.asAnimatedMarker
import app.map.overlay.AnimatedMarker.Companion.attach
import app.map.overlay.AnimatedMarker.Companion.detach
import app.entrance.PinColor
import app.entrance.PinColor as PolygonColor
import app.map.overlay2.BitmapMarkerOverlay
import app.map.overlay2.DelegatingOverlay
import app.map.overlay2.MultiPolygonOverlay
import app.map.overlay2.PolylineOverlay
import app.map5.MapStateManagerViewModel
import ride.notification.toCoordinates
import app.nearby.NearbyController
import app.ride.request.ScreenState
import app.ui.view.dp
import app.ui.view.getColorFromTheme
import cartography.map.AnchorPosition
import cartography.map.CameraUpdate.Companion as CameraUpdateFactory
import cartography.map.HexColor
import cartography.map.MapController2
import com.zalrerex.cartographer.LatLng
import home.analytics.rideRequestEntranceClickEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nearby.api.Entrance
import nearby.api.NearbyVenue
import nearby.entrance.SelectedEntranceInfo
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.api.SuggestionFeedback
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.riderequest.R

/**
 * @deprecated use [VenueEntranceController]
 */
@Deprecated("Please use VenueEntranceController")
class EntranceController(
    private val fragment: Fragment,
    private val screenState: StateFlow<ScreenState>
) : NearbyController() {

    /**
     * Both view models are scoped to the activity, so they are shared with its other fragments;
     * every map change here goes through mapViewModel.applyOnMap.
     */
    private val mapViewModel: MapStateManagerViewModel by fragment.activityViewModel()
    private val feedbackViewModel: FeedbackViewModel by fragment.activityViewModel()

    private var enableState: StateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Pairs each attached marker with its entrance. Entries are added only in attachMarkers and
     * removed only in detachMarkers, so the list mirrors what is on the map. Diffs match entries
     * by entrance id, and taps match them by overlay.
     */
    private val entranceMarkers = mutableListOf<Pair<AnimatedMarker, Entrance>>()
    private val entrancesState = MutableStateFlow<List<Entrance>>(emptyList())
    val entrancesFlow: StateFlow<List<Entrance>> = entrancesState
    /**
     * Null until the first selection; resetSelectionState stores SelectedEntranceInfo(null, null)
     * rather than null.
     */
    private val selectedEntranceState = MutableStateFlow<SelectedEntranceInfo?>(null)
    val selectedEntranceIndex: StateFlow<Int?> get() = selectedEntranceState.map { it?.index }
    val selectedEntranceTitle: Flow<String?> get() = selectedEntranceState.map { it?.entrance?.title }
    val nearByFlow: Flow<Boolean> get() = entrancesState.map { it.isNotEmpty() }

    /**
     * The location the camera was last sent to by selectLocation; isNewLocation compares against
     * it so the same entrance does not re-animate.
     */
    private var selectedLatLng: LatLng? = null
    /**
     * Despite the names, polyline holds the filled highlight and polygon holds the border line, as
     * the types show.
     */
    private var polyline: MultiPolygonOverlay? = null
    private var polygon: PolylineOverlay? = null
    /**
     * polygonNodes and polygonColor record what is currently drawn, so updatePolygon can skip an
     * identical redraw.
     */
    private var polygonNodes: List<LatLng>? = null
    private var polygonColor: PolygonColor = PolygonColor.BLUE
    private var markerColor = PinColor.BLUE

    var isAnimatingToNewPoint = false

    private var selectedEntranceId: String? = null
    /**
     * Set to false when the user picks an entrance. While it is false and an index is selected,
     * venue-driven selection is ignored; any map touch, clear or destroy sets it back to true.
     */
    private var selectionAllowed = true

    private var nearbyData: AbstractNearbyViewModel.State? = null

    /**
     * Lazily decoded on first use through requireContext, so the first access must happen while
     * the fragment is attached.
     */
    private val originPinBitmap: Bitmap by lazy {
        createBitmapFromVector(fragment.requireContext(), R.drawable.ic_origin_pin_entrance)
    }
    private val originBoldPinBitmap: Bitmap by lazy {
        createBitmapFromVector(fragment.requireContext(), R.drawable.ic_origin_pin_entrance_bold)
    }
    private val destinationPinBitmap: Bitmap by lazy {
        createBitmapFromVector(fragment.requireContext(), R.drawable.ic_destination_pin_entrance)
    }
    private val destinationBoldPinBitmap: Bitmap by lazy {
        createBitmapFromVector(fragment.requireContext(), R.drawable.ic_destination_pin_entrance_bold)
    }

    override fun onCreate() {
        super.onCreate()
        fragment.lifecycleScope.launch {
            // A StateFlow emits its current value at once, so this also runs on start; later
            // emissions, such as an origin/destination switch, redraw with the matching colors.
            screenState.collectLatest {
                refreshFromVenue()
            }
        }
        mapViewModel.mapTouchEvents.observe(fragment.viewLifecycleOwner) {
            selectionAllowed = true
        }
        mapViewModel.mapMoveStarted.observe(fragment.viewLifecycleOwner) {
            // Only flagged when entrances are showing.
            if (entrancesFlow.value.isNotEmpty())
                isAnimatingToNewPoint = true
        }
        mapViewModel.onAttachmentClicked.observe(fragment.viewLifecycleOwner) { overlay ->
            onMarkerClicked(overlay)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // With an empty list, markersNotIn returns every entry, so all markers are detached.
        updateEntranceMarkers(emptyList())
        selectionAllowed = true
        entrancesState.value = emptyList()
        selectedLatLng = null
        mapViewModel.applyOnMap {
            clearMapOverlays(this)
        }
        nearbyData = null
    }

    private fun refreshFromVenue() {
        // Without a venue, every overlay, marker and selection is cleared.
        val data = nearbyData?.venue
        if (data != null)
            applyVenueSelection(data)
        else
            clearSelection()
    }

    override fun nearbyReceived(nearbyData: AbstractNearbyViewModel.State) {
        // The geometries are compared with ==. If neither the old nor the new state has a venue,
        // null == null counts as the same geometry, and updateFromVenue then does nothing.
        if (!isSameVenueGeometry(nearbyData)) {
            setNearbyData(nearbyData)
        } else {
            updateFromVenue(nearbyData)
        }
    }

    private fun isSameVenueGeometry(newData: AbstractNearbyViewModel.State): Boolean =
        nearbyData?.venue?.geometry == newData.venue?.geometry


    private fun onMarkerClicked(marker: DelegatingOverlay<*>) {
        // Taps on overlays that are not entrance markers find no entry and are ignored.
        findEntryByMarker(marker)?.second?.let { entrance ->
            sendEntranceFeedback(entrance)
            selectAndFocusEntrance(entrance)
            log(rideRequestEntranceClickEvent)
        }
    }

    private fun setNearbyData(data: AbstractNearbyViewModel.State) {
        nearbyData = data
        refreshFromVenue()
    }

    private fun updateFromVenue(data: AbstractNearbyViewModel.State) {
        // selectedEntranceId changes only when markers are rebuilt, so the id captured here is the
        // entrance whose pin is currently bold.
        val oldSelectedId = selectedEntranceId
        applyVenueSelected(data)
        data.venue?.selectedEntrance?.let { selected ->
            applySelectionChange(selected, oldSelectedId)
        }
    }

    private fun applySelectionChange(selected: Entrance?, oldSelectedId: String?) {
        if (selected != null && isValidSelection(selected, oldSelectedId)) {
            updateMarkerSelection(selected, oldSelectedId)
        }
    }

    /**
     * A swap needs a previously bold entrance and a different, non-null new id. For example, old
     * "a" and new "b" qualify, while old null or new "a" do not.
     */
    private fun isValidSelection(
        selected: Entrance,
        oldSelectedId: String?
    ) = entranceIdDiffers(selected, oldSelectedId) && oldSelectedId != null

    private fun showVenueEntrances(venue: NearbyVenue?) {
        // A null venue gives an empty list, which clears the polygon and all markers.
        val entrances = venue?.entrances.orEmpty()
        updatePolygon(venue?.polygon())
        updateEntranceMarkers(entrances)
        entrancesState.value = entrances
    }

    private fun updatePolygon(polygon: List<LatLng>?) {
        // A null polygon removes the overlays, but an empty list leaves the existing ones in place
        // because shouldDrawPolygon rejects it.
        if (polygon == null) {
            mapViewModel.applyOnMap {
                clearMapOverlays(this)
            }
            return
        }

        val currentColor = toPolygonColor(isOriginMode)

        // The polygon is redrawn only when its nodes or its mode color changed. For example,
        // switching from origin to destination with the same nodes redraws it in the new colors.
        if (!shouldDrawPolygon(polygon, currentColor)) return

        mapViewModel.applyOnMap {
            clearMapOverlays(this)
            polygonColor = currentColor
            polygonNodes = polygon
            val highlightPolygon = createHighlightPolygon(polygon)
            val borderKeyline =
                createPolygonKeyline(polygon)
            polyline = highlightPolygon
            this@EntranceController.polygon = borderKeyline
            attach(highlightPolygon)
            attach(borderKeyline)
        }
    }

    private fun shouldDrawPolygon(
        polygon: List<LatLng>,
        currentColor: PolygonColor
    ) = polygon.isNotEmpty() && (!isSamePolygon(polygon) || polygonColorChanged(currentColor))

    private fun polygonColorChanged(currentColor: PolygonColor) =
        polygonColor != currentColor

    private fun createPolygonKeyline(polygon: List<LatLng>) : PolylineOverlay {
        // A 3 dp border line; it shares zIndex 2 with the fill and sits below the pins at 5.
        val delegatingOverlay = PolylineOverlay(3f.dp)
        delegatingOverlay.nodes = polygon
        delegatingOverlay.color = fragment.requireContext().getColorFromTheme(getHighlightBorderColorAttr())
        delegatingOverlay.zIndex = 2f
        return delegatingOverlay
    }

    private fun createHighlightPolygon(polygon: List<LatLng>) : MultiPolygonOverlay {
        // The theme color is converted to a hex string, since the fill color is given as HexColor.
        val polygon = MultiPolygonOverlay(
            HexColor(
                fragment.requireContext().getColorFromTheme(getHighlightColorAttr()).toHex()
            ) to listOf(polygon)
        )
        polygon.zIndex = 2f
        return polygon
    }

    fun getHighlightBorderColorAttr(): Int {
        return if (isOriginMode) R.attr.originMapHighlightBorderColor
        else R.attr.destinationMapHighlightBorderColor
    }


    fun getHighlightColorAttr(): Int =
        if (isOriginMode)
            R.attr.originMapHighlightColor
        else
            R.attr.destinationMapHighlightColor

    private fun isSamePolygon(polygon: List<LatLng>): Boolean = polygonNodes == polygon

    private fun clearMapOverlays(mapController: MapController2) {
        // The fields are moved into locals and cleared before detaching, so the controller no
        // longer points at overlays that are being removed.
        polygonNodes = null
        val highlightPolygon = polyline
        polyline = null
        val borderKeyline = polygon
        polygon = null
        if (highlightPolygon != null) {
            mapController.detach(highlightPolygon)
        }
        if (borderKeyline != null) {
            mapController.detach(borderKeyline)
        }
    }

    private fun clearSelection() {
        clearSelectedLatLng()
        resetSelectionState()
        showVenueEntrances(null)
    }

    private fun clearSelectedLatLng() {
        selectedLatLng = null
    }

    private fun resetSelectionState() {
        setSelectedEntrance(null, null)
        selectionAllowed = true
        entrancesState.value = emptyList()
    }

    private fun applyVenueSelection(venue: NearbyVenue) {
        val selected = venue.selectedEntrance
        // forceStick makes selectLocation move the camera even when the entrance's location equals
        // the last one.
        selectEntranceFromVenue(selected, venue.getSelectedEntranceIndex(), venue.forceStick == true)
        showVenueEntrances(venue)
        // When selection is allowed, this overwrites the index set by selectEntranceFromVenue with
        // the entrance's position in the list, which is -1 when it is not among the entrances.
        if (!selectionNotAllowed())
            // When selection is allowed, this runs after the markers are rebuilt.
            setSelectedEntrance(venue.entrances.indexOf(selected), selected)
    }

    private fun applyVenueSelected(data: AbstractNearbyViewModel.State) {
        data.venue?.let { venue ->
            val selected = venue.selectedEntrance
            selectEntranceFromVenue(selected, venue.getSelectedEntranceIndex(), venue.forceStick == true)
        }
    }

    private fun selectEntranceFromVenue(selected: Entrance, index: Int, isForce: Boolean) {
        // A user-locked selection is kept; venue data can neither move the camera nor replace it.
        if (selectionNotAllowed())
            return
        selectLocation(selected, isForce)
        setSelectedEntrance(index, selected)
    }

    private fun selectLocation(selected: Entrance, isForce: Boolean) {
        // For example, receiving the same selected entrance twice animates only once, unless
        // forceStick is set.
        if (isNewLocation(selected) || isForce) {
            selectedLatLng = selected.location.toCoordinates().toLatLng()
            moveCameraToEntrance(selected)
        }
    }

    /**
     * Both conditions are needed. After a reset the index is null, so venue selection proceeds
     * even if the flag were still false.
     */
    private fun selectionNotAllowed() = !selectionAllowed && selectedEntranceState.value?.index != null

    private fun updateEntranceMarkers(entrances: List<Entrance>) {
        mapViewModel.applyOnMap {
            // A mode change swaps pin colors. Removing every marker first makes
            // entrancesNotInMarkers return all entrances, so each one is rebuilt with the new
            // bitmaps.
            val newMarkerColor = toMarkerColor(isOriginMode)
            if (markerColor != newMarkerColor)
                removeAllMarkers(this)
            markerColor = newMarkerColor
            // Both diffs are computed inside the applyOnMap block, after any full removal, and
            // match entries by entrance id.
            val markersToRemove = markersNotIn(entrances)
            val entrancesToAdd = entrancesNotInMarkers(entrances)
            replaceMarkers(this, markersToRemove, entrancesToAdd)
        }
    }

    private fun entrancesNotInMarkers(entrances: List<Entrance>): List<Entrance> {
        return entrances.filter { entrance ->
            entranceMarkers.none { it.second.id == entrance.id }
        }
    }

    private fun toMarkerColor(isOriginMode: Boolean) =
        if (isOriginMode) PinColor.BLUE else PinColor.BLACK

    private fun replaceMarkers(
        it: MapController2,
        markersToRemove: List<Pair<AnimatedMarker, Entrance>>,
        entrancesToAdd: List<Entrance>
    ) {
        detachMarkers(it, markersToRemove)
        // Mode is read again from screenState at build time.
        val markerEntries = createMarkerEntries(entrancesToAdd, isOriginMode)
        attachMarkers(it, markerEntries)
    }

    private fun createMarkerEntries(
        entrances: List<Entrance>,
        isOriginMode: Boolean
    ) = entrances.map { createMarkerEntry(it, isOriginMode) }

    private fun createMarkerEntry(entrance: Entrance, isOriginMode: Boolean): Pair<AnimatedMarker, Entrance> {
        // Bold is chosen by comparing the entrance's location with the selected state, so
        // setSelectedEntrance must run before markers are rebuilt.
        val isSelected = isSelectedLocation(entrance)
        if (isSelected) {
            // This is the only place selectedEntranceId is assigned; it follows whichever pin was
            // last built bold.
            selectedEntranceId = entrance.id
        }
        val marker = createEntranceMarker(entrance, isOriginMode, isSelected)
        return marker to entrance
    }

    private fun isSelectedLocation(entrance: Entrance) =
        entrance.location == selectedEntranceState.value?.entrance?.location

    private fun removeAllMarkers(
        it: MapController2
    ) {
        // The copy is needed because detachMarkers first removes the given entries from
        // entranceMarkers. Passing the live list would empty it before the loop, leaving nothing
        // to detach from the map.
        detachMarkers(it, entranceMarkers.toList())
    }

    private fun markersNotIn(entrances: List<Entrance>): List<Pair<AnimatedMarker, Entrance>> {
        val ids = entrances.map { it.id }
        return entranceMarkers.filter {
            !ids.contains(it.second.id)
        }
    }

    private fun detachMarkers(
        mapController: MapController2,
        markersToRemove: List<Pair<AnimatedMarker, Entrance>>
    ) {
        entranceMarkers.removeAll(markersToRemove)
        markersToRemove.forEach {
            it.first.detach(mapController)
        }
    }

    private fun attachMarkers(
        mapController: MapController2,
        markers: List<Pair<AnimatedMarker, Entrance>>
    ) {
        entranceMarkers.addAll(markers)
        markers.forEach {
            it.first.attach(mapController)
        }
    }

    private fun createEntranceMarker(
        entrance: Entrance,
        isOrigin: Boolean,
        selected: Boolean
    ): AnimatedMarker {
        val bitmap = pickPinBitmap(isOrigin, selected)
        val marker = BitmapMarkerOverlay(
            bitmap,
            arrayOf(entrance.location.toCoordinates().toLatLng())
        )
        marker.anchor = AnchorPosition.ANCHOR_CENTER
        // zIndex 5 keeps pins above the polygon overlays at 2.
        marker.zIndex = 5f
        return marker.asAnimatedMarker(entrance.title)
    }

    private fun pickPinBitmap(isOrigin: Boolean, selected: Boolean): Bitmap = if (isOrigin) {
        if (selected) originBoldPinBitmap else originPinBitmap
    } else {
        if (selected) destinationBoldPinBitmap else destinationPinBitmap
    }

    private fun setSelectedEntrance(index: Int?, entrance: Entrance?) {
        // Updates the index and title flows derived from this state.
        selectedEntranceState.value = SelectedEntranceInfo(index, entrance)
    }

    private fun isNewLocation(it: Entrance) =
        selectedLatLng != it.location.toCoordinates().toLatLng()

    private fun selectAndFocusEntrance(it: Entrance) {
        // Nothing happens without nearby data or when the entrance id is not among the venue's
        // entrances.
        nearbyData ?: return
        val selectedIndex = indexOfEntrance(it.id)
        if (selectedIndex != null) {
            // Locks selection so incoming venue data cannot override the user's choice.
            selectionAllowed = false
            val oldSelected = selectedEntranceId
            setSelectedEntrance(selectedIndex, it)
            fragment.lifecycleScope.launch {
                // The marker swap runs in a coroutine after a 10 ms wait, so it happens after the
                // camera animation below has been started.
                delay(10)
                updateMarkerSelection(it, oldSelected)
            }
            moveCameraTo(it.location.toCoordinates().toLatLng())
        }
    }

    private fun indexOfEntrance(id: String?): Int? {
        // indexOfFirst returns -1 when the id is absent, and takeIf turns that into null.
        return nearbyData?.venue?.entrances?.indexOfFirst { it.id == id }?.takeIf { it >= 0 }
    }

    val isOriginMode
        get() = screenState.value.isOrigin()

    /**
     * Returns null for an out-of-range index or when there is no venue.
     */
    private fun entranceAt(index: Int) = nearbyData?.venue?.entrances?.getOrNull(index)

    private fun moveCameraTo(it: LatLng) {
        mapViewModel.applyOnMap {
            // Keeps the current zoom and animates over 200 ms, unlike moveCameraToEntrance, which
            // zooms to 17.
            camera.animate(
                CameraUpdateFactory.newLatLng(it), 200
            )
        }
    }

    private fun markersDiffer(
        selectedMarker: Pair<AnimatedMarker, Entrance>,
        oldMarker: Pair<AnimatedMarker, Entrance>
    ) = selectedMarker.second.id != oldMarker.second.id

    private fun updateMarkerSelection(
        selected: Entrance,
        oldSelectedId: String?
    ) {
        // Both entries are detached and rebuilt. For example, if A is bold and B is now selected,
        // A returns plain and B returns bold, and selectedEntranceId becomes B's id.
        val newEntry = findEntryById(selected.id)
        val oldEntry = findEntryById(oldSelectedId)

        // The swap is skipped if either pin is missing or both ids are the same.
        if (newEntry != null && oldEntry != null && markersDiffer(newEntry, oldEntry)) {
            mapViewModel.applyOnMap {
                replaceMarkers(
                    this,
                    listOf(newEntry, oldEntry),
                    listOf(newEntry.second, oldEntry.second)
                )
            }
        }

    }

    private fun findEntryById(id: String?) = id?.let { id ->
        entranceMarkers.firstOrNull { it.second.id == id }
    }

    private fun findEntryByMarker(overlay: DelegatingOverlay<*>) =
        entranceMarkers.firstOrNull { it.first.marker == overlay }

    private fun entranceIdDiffers(
        selected: Entrance,
        oldSelectedId: String?
    ): Boolean {
        val id = selected.id
        return id != null && id != oldSelectedId
    }

    private fun toPolygonColor(isOrigin: Boolean) =
        if (isOrigin) PolygonColor.BLUE else PolygonColor.BLACK

    fun selectEntrance(index: Int) {
        // Haptic feedback fires before validation, so rejected indices still vibrate.
        fragment.requireContext().triggerHapticFeedback(10)
        // With 3 entrances the valid range is 0..2. With none it is 0..-1, which is empty, so
        // every index returns here.
        if (index !in 0..(entrancesFlow.value.size - 1)) return
        // Re-selecting the current index does nothing.
        if (index == selectedEntranceState.value?.index) return
        selectionAllowed = false
        val entrance = entranceAt(index)
        if (entrance != null) {
            val oldSelectedId = selectedEntranceId
            setSelectedEntrance(index, entrance)
            updateMarkerSelection(entrance, oldSelectedId)
            moveCameraToEntrance(entrancesFlow.value[index])
        }
    }

    private fun moveCameraToEntrance(entrance: Entrance) {
        mapViewModel.applyOnMap {
            camera.animate(
                CameraUpdateFactory.newLatLngZoom(entrance.location.toCoordinates().toLatLng(), 17f)
            )
        }
    }

    private fun sendEntranceFeedback(it: Entrance) {
        // Feedback is sent only for entrances with an id, and always as a positive
        // entrance-suggestion answer.
        it.id?.let { id ->
            feedbackViewModel.feedbackOccurs(
                SuggestionFeedback(
                    id,
                    SuggestionFeedback.UserFeedback.YES,
                    SuggestionFeedback.FeedbackType.ENTRANCE_SUGGESTION
                )
            )
        }
    }

    fun setEnableController(entranceSuggestion: Flow<Boolean>) {
        fragment.lifecycleScope.launch {
            // stateIn suspends in the fragment's lifecycle scope until the flow's first value, so
            // enableState is replaced only after that emission.
            enableState = entranceSuggestion.stateIn(this)
        }
    }

    private fun Int.toHex(): String {
        // The channels are split and recombined with Color.argb before formatting.
        val alpha = Color.alpha(this)
        val blue = Color.blue(this)
        val green = Color.green(this)
        val red = Color.red(this)
        // The mask drops the sign extension of the negative Int. Opaque red 0xFFFF0000 gives
        // "#FFFF0000"; a zero alpha keeps its digits too, e.g. "#000000FF".
        return String.format("#%08X", 0xFFFFFFFF and Color.argb(alpha, red, green, blue).toLong())
    }

    companion object
}
