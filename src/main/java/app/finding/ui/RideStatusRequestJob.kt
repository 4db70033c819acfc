/*
 * Requests the ride status for the id in the pair's first element and records any failure in
 * state.
 */
package app.finding.ui

import taxi.tap30.passenger.domain.entity.RideId

internal class RideStatusRequestJob(
    private val viewModel: FindingDriverRedesignBottomSheetViewModel,
    private val pair: Pair<String, *>
) {
    suspend fun run() {
        val result = kotlin.runCatching {
            // The second element of the pair is never read.
            viewModel.fetchRideUseCase.getRideStatus(RideId(pair.first))
        }
        // A successful result is discarded; only a failure is printed and then stored as a
        // connection error.
        result.exceptionOrNull()?.let { error ->
            error.printStackTrace()
            viewModel.applyState(ConnectionErrorStateUpdate(error))
        }
    }
}
