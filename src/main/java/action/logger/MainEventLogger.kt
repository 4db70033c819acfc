/*
 * Sends main app events to the action logger, each with a snapshot of context: the noise status
 * from the current ride-request location suggestions, the GPS status and the coordinates from the
 * coordinates provider. Both methods build the same record and differ only in event type. Each
 * reads the three sources again at call time, so the values reflect the moment of logging.
 */
package action.logger

import actionlogger.MainEventLogger as MainEventActionLogger
import lornerex.toActionLoggerLocation
import lornerex.toActionLoggerNoiseStatus
import app.ride.location.CoordinatesProvider
import app.state4.RideRequestSuggestionsRepository
import gpsstatus.GpsStatusUseCase
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventType

class MainEventLogger(
  private val mainEventActionLogger: MainEventActionLogger,
  private val getLastLocationUseCase: CoordinatesProvider,
  private val getActionLoggerGPSStatusUseCase: GpsStatusUseCase,
  private val rideRequestLocationSuggestionRepository: RideRequestSuggestionsRepository,
) {

  /**
   * The location status is null when there are no suggestions or no noise status, and the location
   * is null when no coordinates are returned; the event is still logged with those fields null.
   */
  fun logSuperAppOpen() {
    mainEventActionLogger.log(
      MainEventLogData(
        MainEventType.SUPER_APP_OPENED,
        locationStatus = rideRequestLocationSuggestionRepository.rideRequestLocationSuggestions?.locationNoiseStatus?.toActionLoggerNoiseStatus(),
        gpsStatus = getActionLoggerGPSStatusUseCase.execute(),
        location = getLastLocationUseCase.execute()?.toActionLoggerLocation(),
      )
    )
  }

  /**
   * Logged with the same context fields as the super-app open event, only with the cab-clicked
   * type.
   */
  fun logCabClicked() {
    mainEventActionLogger.log(
      MainEventLogData(
        MainEventType.CAB_CLICKED,
        locationStatus = rideRequestLocationSuggestionRepository.rideRequestLocationSuggestions?.locationNoiseStatus?.toActionLoggerNoiseStatus(),
        gpsStatus = getActionLoggerGPSStatusUseCase.execute(),
        location = getLastLocationUseCase.execute()?.toActionLoggerLocation(),
        ))
  }
}
