/*
 * Turns ride-request picker interactions into analytics payloads, once for choosing the pickup
 * point and once for choosing the drop-off point. Each enum constant implements the same set of
 * abstract factory methods and differs only in the ORIGIN_ or DESTINATION_ event type it puts on
 * the payload, so a caller holds one constant and calls the method matching the user action.
 * Domain coordinates and noise statuses are converted to action-logger models through the imported
 * extension functions, and nullable inputs stay null in the payload. The two concrete methods at
 * the end build ride-suggestion events that are the same for both constants. Nothing is stored or
 * sent here: each returned data object is passed on to be logged elsewhere.
 */
package app.ride.request

import lornerex.toActionLoggerLocation
import lornerex.toActionLoggerNoiseStatus
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerCloseBy
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerGPSStatus
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerOpenBy
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerSource
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MapInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MapInteractionLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.originsuggestion.LocationNoiseStatus

/**
 * Holds no state: each method builds a new payload from its arguments alone, so calls can be made
 * in any order, on either constant, without setup.
 */
enum class PickerLogger {
    /**
     * Pickup-side implementations, and every event type used here carries the ORIGIN_ prefix.
     */
    Origin {
        // Only the event type is recorded, with no location or status attached.
        override fun backPressed(): UiInteractionLogData =
            UiInteractionLogData(UiInteractionEventType.ORIGIN_BACK_CLICKED)

        // Uses safe calls on coordinates and status, so a search opened before any location is
        // known still logs a payload, with those fields null, while openBy is always required. The
        // result is a main event rather than a UI interaction record.
        override fun searchOpen(
            coordinates: Coordinates?,
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?,
            openBy: ActionLoggerOpenBy
        ) = MainEventLogData(
            MainEventType.ORIGIN_SEARCH_OPEN,
            location = coordinates?.toActionLoggerLocation(),
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus,
            openBy = openBy
        )

        // closeBy is the only detail recorded, so unlike searchOpen no location comes with the
        // close.
        override fun searchClosed(closeBy: ActionLoggerCloseBy) = UiInteractionLogData(
            UiInteractionEventType.ORIGIN_SEARCH_CLOSED,
            closeBy = closeBy
        )

        // Returns a UI interaction record rather than a main event, yet carries the same location,
        // noise and GPS fields as searchOpen plus the current zoom.
        override fun myLocationClicked(
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?,
            zoomLevel: Float,
            coordinates: Coordinates?
        ) = UiInteractionLogData(
            UiInteractionEventType.ORIGIN_MY_LOCATION_CLICKED,
            location = coordinates?.toActionLoggerLocation(),
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus,
            zoomLevel = zoomLevel
        )

        // The nullable position argument is written into the payload's zoomLevel field. Location
        // is non-null here, so its conversion always runs.
        override fun favoriteClicked(
            location: Coordinates,
            source: ActionLoggerSource,
            position: Float?,
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?
        ) = MainEventLogData(
            MainEventType.ORIGIN_FAVE_LOCATION_CLICKED,
            location = location.toActionLoggerLocation(),
            source = source,
            zoomLevel = position,
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus
        )

        // location is converted to the logger model, while the second coordinate goes into
        // blueDotLocation as a domain Coordinates value without conversion. zoomLevel is non-null
        // here, unlike in favoriteClicked.
        override fun mapLongPressed(
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?,
            zoomLevel: Float,
            location: Coordinates,
            geoHash: Coordinates?
        ) = MapInteractionLogData(
            MapInteractionEventType.ORIGIN_MAP_LONG_PRESSED,
            zoomLevel = zoomLevel,
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus,
            location = location.toActionLoggerLocation(),
            blueDotLocation = geoHash
        )

        // Takes no arguments. topRecentSuggestionClicked logs the matching tap with location
        // details.
        override fun topRecentSuggestionShown() =
            UiInteractionLogData(UiInteractionEventType.ORIGIN_TOP_RECENT_SUGGESTION_SHOWN)

        // Same fields as favoriteClicked without the source argument, and position again fills
        // zoomLevel.
        override fun topRecentSuggestionClicked(
            location: Coordinates,
            position: Float?,
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?
        ) = MainEventLogData(
            MainEventType.ORIGIN_TOP_RECENT_SUGGESTION_CLICKED,
            location = location.toActionLoggerLocation(),
            zoomLevel = position,
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus
        )

        // index is stored as searchItemIndex. No noise, GPS or zoom data is recorded for a search
        // pick.
        override fun searchResultSelected(
            location: Coordinates,
            index: Int
        ) = MainEventLogData(
            MainEventType.ORIGIN_SEARCH_RESULT_SELECTED,
            searchItemIndex = index,
            location = location.toActionLoggerLocation()
        )

        // Records only the event type, like backPressed.
        override fun addFavButtonClicked(): UiInteractionLogData =
            UiInteractionLogData(
                UiInteractionEventType.ORIGIN_ADD_FAV_BUTTON_CLICKED
            )

        // Records just the new zoom value, leaving location and status unset in the payload.
        override fun mapZoomChanged(zoom: Float): MapInteractionLogData =
            MapInteractionLogData(
                MapInteractionEventType.ORIGIN_MAP_ZOOM_CHANGED,
                zoomLevel = zoom
            )

        // location is nullable, so an idle event can be logged before a map position is known.
        // Status and GPS pass through null the same way as in the other factories.
        override fun mapIdled(
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?,
            zoomLevel: Float,
            location: Coordinates?
        ) = MapInteractionLogData(
            MapInteractionEventType.ORIGIN_MAP_PIN_IDLED,
            zoomLevel = zoomLevel,
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus,
            location = location?.toActionLoggerLocation()
        )

        // Fills exactly the same fields as favoriteClicked, so only the event type tells the two
        // apart in the logged data.
        override fun recentClicked(
            location: Coordinates,
            source: ActionLoggerSource,
            position: Float?,
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?
        ) = MainEventLogData(
            MainEventType.ORIGIN_RECENT_LOCATION_CLICKED,
            location = location.toActionLoggerLocation(),
            source = source,
            zoomLevel = position,
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus
        )

        // Logs the chosen point with its source and statuses but without a zoom level.
        override fun locationSelected(
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?,
            location: Coordinates,
            source: ActionLoggerSource
        ) = MainEventLogData(
            MainEventType.ORIGIN_SELECTED,
            location = location.toActionLoggerLocation(),
            source = source,
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus
        )
    },
    /**
     * Drop-off-side implementations. Each method matches its Origin counterpart field for field
     * and changes only the DESTINATION_ event type, so an edit to one constant needs the matching
     * edit in the other for both to keep producing payloads of the same shape.
     */
    Destination {
        override fun backPressed(): UiInteractionLogData =
            UiInteractionLogData(UiInteractionEventType.DESTINATION_BACK_CLICKED)

        // As in Origin, a null coordinates or status gives null location fields instead of
        // skipping the event.
        override fun searchOpen(
            coordinates: Coordinates?,
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?,
            openBy: ActionLoggerOpenBy
        ) = MainEventLogData(
            MainEventType.DESTINATION_SEARCH_OPEN,
            location = coordinates?.toActionLoggerLocation(),
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus,
            openBy = openBy
        )

        override fun searchClosed(closeBy: ActionLoggerCloseBy) = UiInteractionLogData(
            UiInteractionEventType.DESTINATION_SEARCH_CLOSED,
            closeBy = closeBy
        )

        override fun myLocationClicked(
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?,
            zoomLevel: Float,
            coordinates: Coordinates?
        ) = UiInteractionLogData(
            UiInteractionEventType.DESTINATION_MY_LOCATION_CLICKED,
            location = coordinates?.toActionLoggerLocation(),
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus,
            zoomLevel = zoomLevel
        )

        override fun favoriteClicked(
            location: Coordinates,
            source: ActionLoggerSource,
            position: Float?,
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?
        ) = MainEventLogData(
            MainEventType.DESTINATION_FAVE_LOCATION_CLICKED,
            location = location.toActionLoggerLocation(),
            source = source,
            zoomLevel = position,
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus
        )

        // The second coordinate goes into blueDotLocation unconverted, as on the Origin side.
        override fun mapLongPressed(
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?,
            zoomLevel: Float,
            location: Coordinates,
            geoHash: Coordinates?
        ) = MapInteractionLogData(
            MapInteractionEventType.DESTINATION_MAP_LONG_PRESSED,
            zoomLevel = zoomLevel,
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus,
            location = location.toActionLoggerLocation(),
            blueDotLocation = geoHash
        )

        override fun topRecentSuggestionShown() =
            UiInteractionLogData(UiInteractionEventType.DESTINATION_TOP_RECENT_SUGGESTION_SHOWN)

        override fun topRecentSuggestionClicked(
            location: Coordinates,
            position: Float?,
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?
        ) = MainEventLogData(
            MainEventType.DESTINATION_TOP_RECENT_SUGGESTION_CLICKED,
            location = location.toActionLoggerLocation(),
            zoomLevel = position,
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus
        )

        // Only the picked location and its index are recorded, with no status data.
        override fun searchResultSelected(
            location: Coordinates,
            index: Int
        ) = MainEventLogData(
            MainEventType.DESTINATION_SEARCH_RESULT_SELECTED,
            searchItemIndex = index,
            location = location.toActionLoggerLocation()
        )

        override fun addFavButtonClicked(): UiInteractionLogData =
            UiInteractionLogData(
                UiInteractionEventType.DESTINATION_ADD_FAV_BUTTON_CLICKED
            )

        override fun mapZoomChanged(zoom: Float): MapInteractionLogData =
            MapInteractionLogData(
                MapInteractionEventType.DESTINATION_MAP_ZOOM_CHANGED,
                zoomLevel = zoom
            )

        override fun mapIdled(
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?,
            zoomLevel: Float,
            location: Coordinates?
        ) = MapInteractionLogData(
            MapInteractionEventType.DESTINATION_MAP_PIN_IDLED,
            zoomLevel = zoomLevel,
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus,
            location = location?.toActionLoggerLocation()
        )

        override fun recentClicked(
            location: Coordinates,
            source: ActionLoggerSource,
            position: Float?,
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?
        ) = MainEventLogData(
            MainEventType.DESTINATION_RECENT_LOCATION_CLICKED,
            location = location.toActionLoggerLocation(),
            source = source,
            zoomLevel = position,
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus
        )

        // Like Origin.locationSelected, no zoom level is included.
        override fun locationSelected(
            status: LocationNoiseStatus?,
            gpsStatus: ActionLoggerGPSStatus?,
            location: Coordinates,
            source: ActionLoggerSource
        ) = MainEventLogData(
            MainEventType.DESTINATION_SELECTED,
            location = location.toActionLoggerLocation(),
            source = source,
            locationStatus = status?.toActionLoggerNoiseStatus(),
            gpsStatus = gpsStatus
        )
    };


    /**
     * Each constant must override every abstract factory below, so adding another picker kind
     * means writing all of them, and the compiler checks this. The declared return types decide
     * whether an action is logged as a main event, a UI interaction or a map interaction.
     */
    abstract fun backPressed(): UiInteractionLogData

    abstract fun searchOpen(
        coordinates: Coordinates?,
        status: LocationNoiseStatus?,
        gpsStatus: ActionLoggerGPSStatus?,
        openBy: ActionLoggerOpenBy
    ): MainEventLogData

    /**
     * Narrower than the other main-event factories, taking only the picked location and its list
     * index.
     */
    abstract fun searchResultSelected(location: Coordinates, index: Int): MainEventLogData

    abstract fun searchClosed(closeBy: ActionLoggerCloseBy): UiInteractionLogData

    abstract fun addFavButtonClicked(): UiInteractionLogData

    /**
     * Parameter order differs from searchOpen, with status first and coordinates last, so callers
     * using positional arguments must follow this order.
     */
    abstract fun myLocationClicked(
        status: LocationNoiseStatus?,
        gpsStatus: ActionLoggerGPSStatus?,
        zoomLevel: Float,
        coordinates: Coordinates?
    ): UiInteractionLogData

    abstract fun topRecentSuggestionShown(): UiInteractionLogData

    abstract fun favoriteClicked(
        location: Coordinates,
        source: ActionLoggerSource,
        position: Float?,
        status: LocationNoiseStatus?,
        gpsStatus: ActionLoggerGPSStatus?
    ): MainEventLogData

    abstract fun topRecentSuggestionClicked(
        location: Coordinates,
        position: Float?,
        status: LocationNoiseStatus?,
        gpsStatus: ActionLoggerGPSStatus?
    ): MainEventLogData

    abstract fun mapZoomChanged(zoom: Float): MapInteractionLogData

    /**
     * location is required and the second coordinate is optional. The order is status, GPS, zoom,
     * then both coordinates.
     */
    abstract fun mapLongPressed(
        status: LocationNoiseStatus?,
        gpsStatus: ActionLoggerGPSStatus?,
        zoomLevel: Float,
        location: Coordinates,
        geoHash: Coordinates?
    ): MapInteractionLogData

    /**
     * Same parameter order as myLocationClicked, but the result is a map interaction record.
     */
    abstract fun mapIdled(
        status: LocationNoiseStatus?,
        gpsStatus: ActionLoggerGPSStatus?,
        zoomLevel: Float,
        location: Coordinates?
    ): MapInteractionLogData

    abstract fun recentClicked(
        location: Coordinates,
        source: ActionLoggerSource,
        position: Float?,
        status: LocationNoiseStatus?,
        gpsStatus: ActionLoggerGPSStatus?
    ): MainEventLogData

    abstract fun locationSelected(
        status: LocationNoiseStatus?,
        gpsStatus: ActionLoggerGPSStatus?,
        location: Coordinates,
        source: ActionLoggerSource
    ): MainEventLogData

    /**
     * Concrete and shared, so it gives the same result whichever constant it is called on, always
     * with RIDE_SUGGESTION_LOADED. origin and destination go into the payload as domain
     * Coordinates without conversion, while the suggestion center is converted and may be null.
     * For example, Origin and Destination called with the same arguments produce payloads with the
     * same event type and field values.
     */
    fun originRideSuggestionLoaded(
        origin: Coordinates,
        destination: Coordinates,
        status: LocationNoiseStatus?,
        gpsStatus: ActionLoggerGPSStatus?,
        suggestionCenter: Coordinates?,
        zoom: Float
    ) = MainEventLogData(
        MainEventType.RIDE_SUGGESTION_LOADED,
        zoomLevel = zoom,
        locationStatus = status?.toActionLoggerNoiseStatus(),
        gpsStatus = gpsStatus,
        location = suggestionCenter?.toActionLoggerLocation(),
        origin = origin,
        destination = destination
    )

    /**
     * Same fields as originRideSuggestionLoaded, but zoom and suggestionCenter come in swapped
     * order, so positional callers must not mix the two. Only the event type,
     * RIDE_SUGGESTION_FAB_CLICKED, differs.
     */
    fun rideSuggestionFabClicked(
        origin: Coordinates,
        destination: Coordinates,
        status: LocationNoiseStatus?,
        gpsStatus: ActionLoggerGPSStatus?,
        zoom: Float,
        suggestionCenter: Coordinates?
    ) = MainEventLogData(
        MainEventType.RIDE_SUGGESTION_FAB_CLICKED,
        zoomLevel = zoom,
        locationStatus = status?.toActionLoggerNoiseStatus(),
        gpsStatus = gpsStatus,
        location = suggestionCenter?.toActionLoggerLocation(),
        origin = origin,
        destination = destination
    )
}
