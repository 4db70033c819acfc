/*
 * Turns trip-processing results into display models. Each method wraps its input in a TripRequests
 * request and passes it to the TripProcessor. It casts the result to the type that request is
 * expected to produce, then copies the fields into a CoRiderDisplay or a DebitState together with
 * the current formatter. Trip details come back as an Expected holding either the display or a
 * RouteErrorInfo.
 */
package tripinfo

import app.routeprogress.RouteWaypoint
import app.routing.PreviewRoute
import app.tripmodel.CoRiderDisplay
import app.tripmodel.DebitState
import app.directions.model.RouteErrorInfo
import app.directions.model.RouteLegSummary
import app.tripmodel.TripFormatter
import app.tripprocessing.TripProcessor
import app.tripprocessing.TripRequests
import app.tripprocessing.TripResults.PoiCallData
import app.tripprocessing.TripResults.ProgressResult
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory

/**
 * formatter is a var, so each call attaches whichever formatter is set at that moment.
 */
class TripInfoProvider internal constructor(
    var formatter: TripFormatter,
    private val processor: TripProcessor
) {
    /**
     * Public entry point that creates its own TripProcessor.
     */
    constructor(formatter: TripFormatter) : this(formatter, TripProcessor())

    fun getTripDetails(route: PreviewRoute): Expected<RouteErrorInfo, CoRiderDisplay> {
        val request = TripRequests.TripDetailsRequest(route)
        // The cast throws ClassCastException if the processor returns anything other than
        // PoiCallData for this request.
        val result = processor.process(request) as PoiCallData

        // The when has no else branch, so Details and TripError are the only results it maps.
        return when (result) {
            is PoiCallData.Details -> {
                // Each processor leg is copied field by field into a RouteLegSummary, keeping the
                // original order.
                ExpectedFactory.createValue(
                    CoRiderDisplay(
                        routeLegSummary = result.routeLegTripDetail.map { leg ->
                            RouteLegSummary(
                                legIndex = leg.legIndex,
                                legTime = leg.legTime,
                                legDistance = leg.legDistance,
                                estimatedTimeToArrival = leg.estimatedTimeToArrival
                            )
                        },
                        totalTime = result.totalTime,
                        totalDistance = result.totalDistance,
                        totalEstimatedTimeToArrival = result.totalEstimatedTimeToArrival,
                        formatter = formatter
                    )
                )
            }
            is PoiCallData.TripError -> {
                // The processor's message and throwable are carried over unchanged into the error
                // side of the Expected.
                ExpectedFactory.createError(
                    RouteErrorInfo(
                        error = result.errorMessage,
                        throwable = result.throwable
                    )
                )
            }
        }
    }

    fun getTripProgress(routeProgress: RouteWaypoint): DebitState {
        val request = TripRequests.TripProgressRequest(routeProgress)
        // As above, a result of any other type makes this cast throw.
        val result = processor.process(request) as ProgressResult

        return DebitState(
            estimatedTimeToArrival = result.estimatedTimeToArrival,
            distanceRemaining = result.distanceRemaining,
            currentLegTimeRemaining = result.currentLegTimeRemaining,
            totalTimeRemaining = result.totalTimeRemaining,
            percentRouteTraveled = result.percentRouteTraveled,
            currentLegIndex = -1,
            formatter = formatter
        )
    }
}
