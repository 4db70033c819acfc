/*
 * Turns home-screen picker, map and venue interactions into action-log records and sends each one
 * to a main-event, map-interaction or UI-interaction logger. Most methods take a nullable
 * PickerLogger: when it is null they do nothing, and otherwise they ask it to build the record. At
 * call time they add context: the location noise status from the suggestions repository, the GPS
 * status, and in some methods the last known coordinates. No state is kept between calls; every
 * status is read afresh, so two records logged back to back can carry different values.
 * onMapPinClicked and logSearchItemClicked sort a tapped item into a kind and hand it to the
 * recent, favorite or search-result path, while onVenueChanged builds its record directly without
 * a PickerLogger.
 */
package home.analytics

import actionlogger.MainEventLogger
import actionlogger.MapInteractionLogger
import actionlogger.UiInteractionLogger
import app.address3.MapSuggestion
import lornerex.toActionLoggerLocation
import lornerex.toActionLoggerNoiseStatus
import app.collections.StableList
import app.ride.location.CoordinatesProvider
import app.ride.request.PickerLogger
import app.ride.request.ScreenState
import app.ridepreview.map.RideRequestSearchItem
import app.ridepreview.map.SavedPlaceTab
import app.state4.RideRequestSuggestionsRepository
import com.zalrerex.cartographer.LatLng
import gpsstatus.GpsStatusUseCase
import nearby.api.NearbyVenue
import taldalia.RideSuggestionFabUiModel
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerCloseBy
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerGPSStatus
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerOpenBy
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerSource
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MapInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MapInteractionLogData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.originsuggestion.LocationNoiseStatus
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Three of the constructor arguments are loggers, and each method picks one of them. The other
 * three are providers that are queried on every log call rather than cached.
 */
class HomeScreenLogger(
    private val mainEventActionLogger: MainEventLogger,
    private val mapInteractionActionLogger: MapInteractionLogger,
    private val uiInteractionActionLogger: UiInteractionLogger,
    private val getLastLocationUseCase: CoordinatesProvider,
    private val getActionLoggerGPSStatusUseCase: GpsStatusUseCase,
    private val rideRequestLocationSuggestionRepository: RideRequestSuggestionsRepository
) {
    /**
     * Returns null when the repository holds no suggestions, because the ?. chain stops there.
     * That null is passed on into the record as is.
     */
    fun currentLocationNoiseStatus(): LocationNoiseStatus? {
        return rideRequestLocationSuggestionRepository.rideRequestLocationSuggestions?.locationNoiseStatus
    }

    /**
     * Read from the use case on each call. Its result can be null, and callers pass it on
     * unchanged.
     */
    fun currentGpsStatus(): ActionLoggerGPSStatus? {
        return getActionLoggerGPSStatusUseCase.execute()
    }

    /**
     * When the PickerLogger is null, no record is sent. The same rule holds for every method here
     * that takes one.
     */
    fun logAddFavoriteClick(logger: PickerLogger?) {
        logger?.let {
            uiInteractionActionLogger.log(logger.addFavButtonClicked())
        }
    }

    fun logBackPressed(logger: PickerLogger?) {
        logger?.let {
            uiInteractionActionLogger.log(logger.backPressed())
        }
    }

    /**
     * onMapPinClicked routes Home, Work and Favorite pins here with source Map and forwards its
     * accuracy. Noise and GPS status are taken at the moment of this call.
     */
    fun logFavoriteLocationClick(
        logger: PickerLogger?,
        location: Coordinates,
        source: ActionLoggerSource,
        accuracy: Float? = null
    ) {
        logger?.let {
            mainEventActionLogger.log(
                logger.favoriteClicked(
                    location,
                    source,
                    accuracy,
                    currentLocationNoiseStatus(),
                    currentGpsStatus()
                )
            )
        }
    }

    /**
     * Unlike favoriteClicked, the two statuses go in first here, matching the parameter order of
     * PickerLogger.locationSelected.
     */
    fun logLocationSelected(logger: PickerLogger?, location: Coordinates, source: ActionLoggerSource) {
        logger?.let {
            mainEventActionLogger.log(
                logger.locationSelected(
                    currentLocationNoiseStatus(),
                    currentGpsStatus(),
                    location,
                    source
                )
            )
        }
    }

    /**
     * Unlike the long-press record, this one carries no last known location: only the statuses,
     * the accuracy and the map's location.
     */
    fun logMapIdled(logger: PickerLogger?, accuracy: Float, location: Coordinates) {
        logger?.let {
            mapInteractionActionLogger.log(
                logger.mapIdled(currentLocationNoiseStatus(), currentGpsStatus(), accuracy, location)
            )
        }
    }

    /**
     * Records both the pressed point and the device's last location from CoordinatesProvider, so
     * each record holds both positions.
     */
    fun logMapLongPressed(logger: PickerLogger?, location: Coordinates, accuracy: Float) {
        logger?.let {
            mapInteractionActionLogger.log(
                logger.mapLongPressed(
                    currentLocationNoiseStatus(),
                    currentGpsStatus(),
                    accuracy,
                    location,
                    getLastLocationUseCase.execute()
                )
            )
        }
    }

    /**
     * The zoom record carries only the accuracy, with no status or location.
     */
    fun logMapZoomChanged(logger: PickerLogger?, accuracy: Float) {
        logger?.let {
            mapInteractionActionLogger.log(
                logger.mapZoomChanged(accuracy)
            )
        }
    }

    /**
     * Goes to the UI logger and includes the last known location alongside the statuses.
     */
    fun logMyLocationClicked(logger: PickerLogger?, accuracy: Float) {
        logger?.let {
            uiInteractionActionLogger.log(
                logger.myLocationClicked(
                    currentLocationNoiseStatus(),
                    currentGpsStatus(),
                    accuracy,
                    getLastLocationUseCase.execute()
                )
            )
        }
    }

    /**
     * Pulls the origin and destination locations out of dalraTo, and passes eta through unchanged.
     */
    fun logOriginRideSuggestionLoaded(
        dalraTo: RideSuggestionFabUiModel,
        eta: Float,
        logger: PickerLogger?
    ) {
        logger?.let {
            mainEventActionLogger.log(
                logger.originRideSuggestionLoaded(
                    dalraTo.origin.location,
                    dalraTo.destination.location,
                    currentLocationNoiseStatus(),
                    currentGpsStatus(),
                    getLastLocationUseCase.execute(),
                    eta
                )
            )
        }
    }

    /**
     * Also receives Favorite and Recent search items from logSearchItemClicked, which passes no
     * accuracy, so those records get null. Recent and personalized pins arrive here from
     * onMapPinClicked with source Map.
     */
    fun logRecentLocationClick(
        logger: PickerLogger?,
        location: Coordinates,
        source: ActionLoggerSource,
        accuracy: Float? = null
    ) {
        logger?.let {
            mainEventActionLogger.log(
                logger.recentClicked(
                    location,
                    source,
                    accuracy,
                    currentLocationNoiseStatus(),
                    currentGpsStatus()
                )
            )
        }
    }

    /**
     * Takes the same inputs as logOriginRideSuggestionLoaded, but eta and the last location come
     * in swapped order to match rideSuggestionFabClicked.
     */
    fun logRideSuggestionFabClick(
        logger: PickerLogger?,
        dalraTo: RideSuggestionFabUiModel,
        eta: Float
    ) {
        logger?.let {
            mainEventActionLogger.log(
                logger.rideSuggestionFabClicked(
                    dalraTo.origin.location,
                    dalraTo.destination.location,
                    currentLocationNoiseStatus(),
                    currentGpsStatus(),
                    eta,
                    getLastLocationUseCase.execute()
                )
            )
        }
    }

    fun logSearchClosed(logger: PickerLogger?, closeBy: ActionLoggerCloseBy) {
        logger?.let {
            uiInteractionActionLogger.log(logger.searchClosed(closeBy))
        }
    }

    /**
     * Only Default items are logged as search results along with their position. Favorite and
     * Recent items are both logged as recent clicks with source Search.
     */
    fun logSearchItemClicked(
        logger: PickerLogger?,
        item: RideRequestSearchItem,
        searchResult: List<RideRequestSearchItem>
    ) {
        logger?.let {
            when (item.type) {
                SavedPlaceTab.Default -> {
                    // indexOf matches by equals and returns the first match. An item third in the
                    // list gives 2, and an item missing from searchResult gives -1.
                    mainEventActionLogger.log(logger.searchResultSelected(item.location, searchResult.indexOf(item)))
                }
                SavedPlaceTab.Favorite, SavedPlaceTab.Recent -> {
                    logRecentLocationClick(logger, item.location, ActionLoggerSource.Search)
                }
            }
        }
    }

    /**
     * The opening gesture depends only on the caller's flag: true gives Drag, false gives
     * InputClick.
     */
    fun logSearchOpen(logger: PickerLogger?, isOrigin: Boolean) {
        logger?.let {
            val from = getLastLocationUseCase.execute()
            val openBy = if (isOrigin) ActionLoggerOpenBy.Drag else ActionLoggerOpenBy.InputClick
            mainEventActionLogger.log(logger.searchOpen(from, currentLocationNoiseStatus(), currentGpsStatus(), openBy))
        }
    }

    /**
     * The click goes to the main logger, while logTopRecentSuggestionShown sends the shown event
     * to the UI logger.
     */
    fun logTopRecentSuggestionClick(logger: PickerLogger?, location: Coordinates, accuracy: Float? = null) {
        logger?.let {
            mainEventActionLogger.log(
                logger.topRecentSuggestionClicked(location, accuracy, currentLocationNoiseStatus(), currentGpsStatus())
            )
        }
    }

    fun logTopRecentSuggestionShown(logger: PickerLogger?) {
        logger?.let {
            uiInteractionActionLogger.log(logger.topRecentSuggestionShown())
        }
    }

    fun onMapPinClicked(
        logger: PickerLogger?,
        location: Coordinates,
        accuracy: Float? = null,
        suggestedPins: StableList<MapSuggestion>
    ) {
        logger?.let {
            // find returns the first pin whose location equals the tapped coordinates converted to
            // LatLng. A point that matches no pin exactly yields null, and when two pins share a
            // location the first one wins.
            val mapSuggestion = suggestedPins.find {
                it.location == location.toLatLng()
            }
            // Recent and personalized suggestions count as recent clicks, while Home, Work and
            // Favorite count as favorites. GeneralSuggestion and taps matching no pin produce no
            // record.
            when (mapSuggestion) {
                is MapSuggestion.Recent,
                is MapSuggestion.PersonalizedDestinationSuggestion,
                is MapSuggestion.PersonalizedOriginSuggestion -> {
                    logRecentLocationClick(logger, location, ActionLoggerSource.Map, accuracy)
                }
                is MapSuggestion.Home,
                is MapSuggestion.Work,
                is MapSuggestion.Favorite -> {
                    logFavoriteLocationClick(logger, location, ActionLoggerSource.Map, accuracy)
                }
                is MapSuggestion.GeneralSuggestion,
                null -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Takes no PickerLogger, so it runs on every call and builds MapInteractionLogData itself.
     */
    fun onVenueChanged(
        screenState: ScreenState,
        nearbyVenue: NearbyVenue?,
        location: LatLng,
        accuracy: Float
    ) {
        // A venue that is null or has no entrances logs nothing.
        if (nearbyVenue != null && nearbyVenue.entrances.isNotEmpty()) {
            // A screen state that is neither origin nor destination gives a null type, so nothing
            // is logged.
            val type = when {
                screenState.isOrigin() -> MapInteractionEventType.ORIGIN_ENTRANCE_SHOWED
                screenState.isDestination() -> MapInteractionEventType.DESTINATION_ENTRANCE_SHOWED
                else -> null
            }

            // The noise status is converted only when present and stays null otherwise. The LatLng
            // is converted to Coordinates and then to the logger's location form, and the venue id
            // is attached.
            type?.let {
                mapInteractionActionLogger.log(
                    MapInteractionLogData(
                        it,
                        accuracy,
                        currentLocationNoiseStatus()?.toActionLoggerNoiseStatus(),
                        currentGpsStatus(),
                        location.toCoordinates().toActionLoggerLocation(),
                        nearbyVenue.id
                    )
                )
            }
        }
    }
}
