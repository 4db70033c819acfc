package app.riderequest

import app.ride.request.PickerLogger
import com.zalrerex.cartographer.CameraPosition
import home.analytics.HomeScreenLogger
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toCoordinates

/**
 * [FlowCollector] that logs each idled [CameraPosition]: its target is
 * mapped to [Coordinates] and a single [HomeScreenLogger.logMapIdled] call
 * fires with the picker log model and the camera position zoom.
 */
internal class CameraIdleCollector(
    private val homeScreenLogger: HomeScreenLogger,
    private val pickerLogger: PickerLogger,
) : FlowCollector<CameraPosition> {
    /**
     * Zoom and target come from the same idled position, so each log call pairs a zoom with its
     * own coordinates.
     */
    override suspend fun emit(position: CameraPosition) {
        homeScreenLogger.logMapIdled(
            logger = pickerLogger,
            accuracy = position.zoom,
            location = position.target.toCoordinates(),
        )
    }
}
